/*
 * Assigns each of NotificationFragment's five bound view fields from the inflated layout by id. A
 * missing view, or one of the wrong type, throws an exception naming the field. No listeners are
 * attached here; the fragment's own init sets the refresh listener and the adapter. unbind nulls
 * the fields and throws if called twice.
 */
package be.welmelia.app.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    this.target = target;

    // Each lookup both finds the view and checks its type, so a layout whose id points to a
    // different widget fails here instead of at first use.
    target.rvNotifications = Utils.findRequiredViewAsType(source, R.id.rv_notifications, "field 'rvNotifications'", RecyclerView.class);
    target.srlNotifications = Utils.findRequiredViewAsType(source, R.id.srl_notifications, "field 'srlNotifications'", SwipeRefreshLayout.class);
    target.llEmptyMessage = Utils.findRequiredViewAsType(source, R.id.ll_empty_message, "field 'llEmptyMessage'", LinearLayout.class);
    target.tvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'tvEmptyMessage'", TextView.class);
    target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.iv_empty_image, "field 'ivEmptyImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotificationFragment target = this.target;
    // The target is cleared right after this check, so the second and any later call fail with
    // this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's hold on the views; any later use of them, such as
    // updateLayout, would need the views bound again.
    target.rvNotifications = null;
    target.srlNotifications = null;
    target.llEmptyMessage = null;
    target.tvEmptyMessage = null;
    target.ivEmptyImage = null;
  }
}
