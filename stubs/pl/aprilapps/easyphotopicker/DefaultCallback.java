// Stand-in for EasyImage's DefaultCallback (pl.aprilapps.easyphotopicker, not served): Callbacks with no-op error and
// cancel handling, so a caller need only say what to do with the picked file.
package pl.aprilapps.easyphotopicker;

public abstract class DefaultCallback implements EasyImage.Callbacks {

    @Override
    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
