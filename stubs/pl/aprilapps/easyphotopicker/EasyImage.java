// Stand-in for EasyImage (pl.aprilapps.easyphotopicker, not served): opens a chooser between the gallery and the
// camera, and turns the result into a File (a picked picture is copied into the cache; a photo is written by the
// camera to a cache file shared through androidx FileProvider, authority "<package>.easyphotopicker.fileprovider",
// paths res/xml/easyimage_file_paths; without that provider in the manifest the chooser offers the gallery only).
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EasyImage {

    public enum ImageSource { GALLERY, CAMERA }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagePicked(File imageFile, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    static final int REQUEST_PICK = 7459;
    private static final String PREFS = "pl.aprilapps.easyphotopicker";
    private static final String KEY_PHOTO = "camera_file", KEY_PHOTO_URI = "camera_uri", KEY_TYPE = "type";

    public static void openChooserWithGallery(Activity activity, String chooserTitle, int type) {
        activity.startActivityForResult(chooser(activity, chooserTitle, type), REQUEST_PICK);
    }

    public static void openChooserWithGallery(Fragment fragment, String chooserTitle, int type) {
        fragment.startActivityForResult(chooser(fragment.requireContext(), chooserTitle, type), REQUEST_PICK);
    }

    private static Intent chooser(Context context, String title, int type) {
        SharedPreferences.Editor prefs = prefs(context).edit().clear().putInt(KEY_TYPE, type);
        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooser = Intent.createChooser(gallery, title);
        File photo = null;
        try {
            photo = newFile(context, "jpg");
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".easyphotopicker.fileprovider", photo);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            prefs.putString(KEY_PHOTO, photo.getAbsolutePath()).putString(KEY_PHOTO_URI, uri.toString());
        } catch (IOException | IllegalArgumentException e) {
            // No cache dir or no FileProvider declared: gallery only.
            if (photo != null) photo.delete();
        }
        prefs.apply();
        return chooser;
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                            Callbacks callbacks) {
        if (requestCode != REQUEST_PICK) return;
        SharedPreferences prefs = prefs(activity);
        int type = prefs.getInt(KEY_TYPE, 0);
        Uri picked = data == null ? null : data.getData();
        boolean fromCamera = picked == null || picked.toString().equals(prefs.getString(KEY_PHOTO_URI, null));
        ImageSource source = fromCamera ? ImageSource.CAMERA : ImageSource.GALLERY;
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(source, type);
            return;
        }
        try {
            File file;
            if (fromCamera) {
                file = lastlyTakenButCanceledPhoto(activity);
                if (file == null || file.length() == 0) throw new IOException("The camera returned no photo");
            } else {
                file = copyToCache(activity, picked);
                File unused = lastlyTakenButCanceledPhoto(activity);
                if (unused != null) unused.delete();
            }
            callbacks.onImagePicked(file, source, type);
        } catch (IOException | SecurityException e) {
            callbacks.onImagePickerError(e, source, type);
        }
    }

    /** The file the camera was asked to write to, if it exists. */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        String path = prefs(context).getString(KEY_PHOTO, null);
        if (path == null) return null;
        File file = new File(path);
        return file.exists() ? file : null;
    }

    private static File copyToCache(Context context, Uri uri) throws IOException {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        File file = newFile(context, extension == null ? "jpg" : extension);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("Cannot read " + uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file;
    }

    private static File newFile(Context context, String extension) throws IOException {
        File dir = new File(context.getCacheDir(), "EasyImage");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        return File.createTempFile("image_", "." + extension, dir);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
