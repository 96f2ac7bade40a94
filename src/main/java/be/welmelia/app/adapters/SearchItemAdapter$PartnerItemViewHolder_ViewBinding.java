/*
 * Binds the partner row's name, company type, logo and TagGroup label container into a
 * SearchItemAdapter.PartnerItemViewHolder, and unbinds them. The constructor runs inside the
 * holder's ButterKnife.bind call. unbind succeeds once, then throws because the target has been
 * cleared.
 */
package be.welmelia.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.gujun.android.taggroup.TagGroup;

public class SearchItemAdapter$PartnerItemViewHolder_ViewBinding implements Unbinder {
  private SearchItemAdapter.PartnerItemViewHolder target;

  public SearchItemAdapter$PartnerItemViewHolder_ViewBinding(SearchItemAdapter.PartnerItemViewHolder target,
      View source) {
    this.target = target;

    target.tvPartnerName = Utils.findRequiredViewAsType(source, R.id.tv_partner_name, "field 'tvPartnerName'", TextView.class);
    target.tvPartnerCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_partner_company_type, "field 'tvPartnerCompanyType'", TextView.class);
    target.ivPartnerLogo = Utils.findRequiredViewAsType(source, R.id.iv_partner_logo, "field 'ivPartnerLogo'", ImageView.class);
    // The labelContainer id in the partner layout must be a TagGroup, or the type check throws.
    target.labelContainer = Utils.findRequiredViewAsType(source, R.id.labelContainer, "field 'labelContainer'", TagGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchItemAdapter.PartnerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPartnerName = null;
    target.tvPartnerCompanyType = null;
    target.ivPartnerLogo = null;
    target.labelContainer = null;
  }
}
