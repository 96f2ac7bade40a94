/*
 * Connects the name, company type and logo fields and the TagGroup label container of a
 * PartnerAdapter.PartnerItemViewHolder to the views of its row, and clears all four on unbind.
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

import me.gujun.android.taggroup.TagGroup;

public class PartnerAdapter$PartnerItemViewHolder_ViewBinding implements Unbinder {
  private PartnerAdapter.PartnerItemViewHolder target;

  @UiThread
  public PartnerAdapter$PartnerItemViewHolder_ViewBinding(
      PartnerAdapter.PartnerItemViewHolder target, View source) {
    this.target = target;

    target.tvPartnerName = Utils.findRequiredViewAsType(source, R.id.tv_partner_name, "field 'tvPartnerName'", TextView.class);
    target.tvPartnerCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_partner_company_type, "field 'tvPartnerCompanyType'", TextView.class);
    target.ivPartnerLogo = Utils.findRequiredViewAsType(source, R.id.iv_partner_logo, "field 'ivPartnerLogo'", ImageView.class);
    // TagGroup is a custom view, so the type check applies to it too; the row layout must use that
    // class at labelContainer.
    target.labelContainer = Utils.findRequiredViewAsType(source, R.id.labelContainer, "field 'labelContainer'", TagGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerAdapter.PartnerItemViewHolder target = this.target;
    // Once cleared, target is null, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPartnerName = null;
    target.tvPartnerCompanyType = null;
    target.ivPartnerLogo = null;
    target.labelContainer = null;
  }
}
