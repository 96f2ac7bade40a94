/*
 * Fills a SearchItemAdapter.EventItemViewHolder with the seven views of the event row and clears
 * them on unbind. The holder's ButterKnife.bind call creates it. Views are found by id under the
 * source root and cast to TextView or ImageView. The adapter also uses the event layout for
 * unknown item types, so that layout needs all of these ids. The holder's root field is not part
 * of this binding and is left untouched.
 */
package be.welmelia.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchItemAdapter$EventItemViewHolder_ViewBinding implements Unbinder {
  private SearchItemAdapter.EventItemViewHolder target;

  public SearchItemAdapter$EventItemViewHolder_ViewBinding(SearchItemAdapter.EventItemViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a mismatched view class makes construction throw before the holder is
    // usable, naming the field from the quoted description.
    target.tvEventDate = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'tvEventDate'", TextView.class);
    target.tvEventLocation = Utils.findRequiredViewAsType(source, R.id.tv_event_location, "field 'tvEventLocation'", TextView.class);
    target.tvEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tvEventTitle'", TextView.class);
    target.tvEventHours = Utils.findRequiredViewAsType(source, R.id.tv_event_hours, "field 'tvEventHours'", TextView.class);
    target.ivPartnerLogo = Utils.findRequiredViewAsType(source, R.id.iv_partner_logo, "field 'ivPartnerLogo'", ImageView.class);
    target.tvPartnerName = Utils.findRequiredViewAsType(source, R.id.tv_partner_name, "field 'tvPartnerName'", TextView.class);
    target.tvPartnerCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_partner_company_type, "field 'tvPartnerCompanyType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchItemAdapter.EventItemViewHolder target = this.target;
    // Guards against unbinding twice: the target reference is the only state here, and it goes
    // null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEventDate = null;
    target.tvEventLocation = null;
    target.tvEventTitle = null;
    target.tvEventHours = null;
    target.ivPartnerLogo = null;
    target.tvPartnerName = null;
    target.tvPartnerCompanyType = null;
  }
}
