/*
 * Binds the read indicator and the progress background of a CustomOutcomingImageViewHolder to
 * their views under the source view, in ButterKnife's binder form. unbind later clears both fields
 * and may be called only once.
 */
package be.welmelia.app.views;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stfalcon.chatkit.utils.RoundedImageView;

public class CustomOutcomingImageViewHolder_ViewBinding implements Unbinder {
  private CustomOutcomingImageViewHolder target;

  @UiThread
  public CustomOutcomingImageViewHolder_ViewBinding(CustomOutcomingImageViewHolder target,
      View source) {
    this.target = target;

    // These are required lookups, so a missing view or one of the wrong type fails while the
    // holder is being built.
    target.ivMessageRead = Utils.findRequiredViewAsType(source, R.id.iv_message_read_by_other, "field 'ivMessageRead'", ImageView.class);
    target.progressBackground = Utils.findRequiredViewAsType(source, R.id.progress_background, "field 'progressBackground'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomOutcomingImageViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the views it was bound to.
    target.ivMessageRead = null;
    target.progressBackground = null;
  }
}
