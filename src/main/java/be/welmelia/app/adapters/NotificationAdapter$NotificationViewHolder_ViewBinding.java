/*
 * Connects the content text, time text and next-arrow image fields of a
 * NotificationAdapter.NotificationViewHolder to the views of its item_notification row. On unbind
 * it nulls them so the holder no longer references the views.
 */
package be.welmelia.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotificationAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.NotificationViewHolder target;

  @UiThread
  public NotificationAdapter$NotificationViewHolder_ViewBinding(
      NotificationAdapter.NotificationViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an exception that quotes the field
    // name, so the layout must define all three ids.
    target.tvNotificationContent = Utils.findRequiredViewAsType(source, R.id.tv_notification_content, "field 'tvNotificationContent'", TextView.class);
    target.tvNotificationTime = Utils.findRequiredViewAsType(source, R.id.tv_notification_time, "field 'tvNotificationTime'", TextView.class);
    target.ivNotificationNext = Utils.findRequiredViewAsType(source, R.id.iv_notification_next, "field 'ivNotificationNext'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.NotificationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotificationContent = null;
    target.tvNotificationTime = null;
    target.ivNotificationNext = null;
  }
}
