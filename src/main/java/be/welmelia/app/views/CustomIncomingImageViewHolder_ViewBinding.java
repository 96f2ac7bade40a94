/*
 * Binds the progressBackground field of a CustomIncomingImageViewHolder to the progress_background
 * view found under the source view, in ButterKnife's binder form. unbind clears that field again.
 */
package be.welmelia.app.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stfalcon.chatkit.utils.RoundedImageView;

public class CustomIncomingImageViewHolder_ViewBinding implements Unbinder {
  private CustomIncomingImageViewHolder target;

  @UiThread
  public CustomIncomingImageViewHolder_ViewBinding(CustomIncomingImageViewHolder target,
      View source) {
    this.target = target;

    // This is a required lookup, so a missing view or a view of another type fails here at binding
    // time.
    target.progressBackground = Utils.findRequiredViewAsType(source, R.id.progress_background, "field 'progressBackground'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomIncomingImageViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBackground = null;
  }
}
