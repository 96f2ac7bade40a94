/*
 * Fills an EventAdapter.EventItemViewHolder's five text views and its TagGroup from the inflated
 * event row, and nulls them on unbind. Each required lookup fails with an exception if the layout
 * lacks the id or holds a different view type. unbind may run once; a second call finds target
 * already null and throws IllegalStateException.
 */
package be.welmelia.app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.gujun.android.taggroup.TagGroup;

public class EventAdapter$EventItemViewHolder_ViewBinding implements Unbinder {
  private EventAdapter.EventItemViewHolder target;

  @UiThread
  public EventAdapter$EventItemViewHolder_ViewBinding(EventAdapter.EventItemViewHolder target,
      View source) {
    this.target = target;

    target.tvEventDate = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'tvEventDate'", TextView.class);
    target.tvEventLocation = Utils.findRequiredViewAsType(source, R.id.tv_event_location, "field 'tvEventLocation'", TextView.class);
    target.tvEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tvEventTitle'", TextView.class);
    target.tvEventHours = Utils.findRequiredViewAsType(source, R.id.tv_event_hours, "field 'tvEventHours'", TextView.class);
    target.tvPartnerName = Utils.findRequiredViewAsType(source, R.id.tv_partner_name, "field 'tvPartnerName'", TextView.class);
    // The TagGroup receives the event's category names on each bind in EventAdapter.
    target.labelContainer = Utils.findRequiredViewAsType(source, R.id.labelContainer, "field 'labelContainer'", TagGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventAdapter.EventItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.tvEventDate = null;
    target.tvEventLocation = null;
    target.tvEventTitle = null;
    target.tvEventHours = null;
    target.tvPartnerName = null;
    target.labelContainer = null;
  }
}
