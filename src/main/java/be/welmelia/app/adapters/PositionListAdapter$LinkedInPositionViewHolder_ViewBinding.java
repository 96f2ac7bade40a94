/*
 * Connects the position description text and the current-position image of a
 * PositionListAdapter.LinkedInPositionViewHolder to the views of its position_list_row row, and
 * clears both on unbind.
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

public class PositionListAdapter$LinkedInPositionViewHolder_ViewBinding implements Unbinder {
  private PositionListAdapter.LinkedInPositionViewHolder target;

  @UiThread
  public PositionListAdapter$LinkedInPositionViewHolder_ViewBinding(
      PositionListAdapter.LinkedInPositionViewHolder target, View source) {
    this.target = target;

    // The field name differs from the id tv_position_description; the quoted text uses the field
    // name so errors point at the holder's field.
    target.tvLinkedInPositionlistitem = Utils.findRequiredViewAsType(source, R.id.tv_position_description, "field 'tvLinkedInPositionlistitem'", TextView.class);
    target.ivCurrent = Utils.findRequiredViewAsType(source, R.id.iv_position_current, "field 'ivCurrent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PositionListAdapter.LinkedInPositionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLinkedInPositionlistitem = null;
    target.ivCurrent = null;
  }
}
