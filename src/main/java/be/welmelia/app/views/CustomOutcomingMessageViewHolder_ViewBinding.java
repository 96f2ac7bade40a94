/*
 * Binds the outgoing-message view holder's read-indicator image field to the view with the
 * matching id inside the given source view, and clears that field again on unbind.
 */
package be.welmelia.app.views;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CustomOutcomingMessageViewHolder_ViewBinding implements Unbinder {
  private CustomOutcomingMessageViewHolder target;

  @UiThread
  public CustomOutcomingMessageViewHolder_ViewBinding(
      CustomOutcomingMessageViewHolder target, View source) {
    this.target = target;

    target.ivMessageRead =
        Utils.findRequiredViewAsType(
            source, R.id.iv_message_read_by_other, "field 'ivMessageRead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomOutcomingMessageViewHolder target = this.target;
    // The first unbind nulls target, so a second call lands here and throws; callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMessageRead = null;
  }
}
