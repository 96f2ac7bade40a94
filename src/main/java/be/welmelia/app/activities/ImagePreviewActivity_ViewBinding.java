/*
 * Binds ImagePreviewActivity's zoomable preview image field from a view tree and nulls it again on
 * unbind. The one-argument constructor searches the window's decor view.
 */
package be.welmelia.app.activities;

import android.view.View;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
  private ImagePreviewActivity target;

  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target, View source) {
    this.target = target;

    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", SubsamplingScaleImageView.class);
  }

  @Override
  public void unbind() {
    ImagePreviewActivity target = this.target;
    // The check runs before anything is cleared, so a second unbind throws instead of touching an
    // activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPreview = null;
  }
}
