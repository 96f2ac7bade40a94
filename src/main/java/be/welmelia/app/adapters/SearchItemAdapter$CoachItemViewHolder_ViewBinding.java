/*
 * Wires the coach row's views into a SearchItemAdapter.CoachItemViewHolder and releases them
 * again. ButterKnife.bind, called in the holder's constructor, creates this object. Its
 * constructor looks up five views under the given root by id and assigns them to the holder's
 * package-private fields. unbind drops those references and can run only once, because it clears
 * the stored target.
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

public class SearchItemAdapter$CoachItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null after unbind, which is how a second unbind is detected.
   */
  private SearchItemAdapter.CoachItemViewHolder target;

  public SearchItemAdapter$CoachItemViewHolder_ViewBinding(SearchItemAdapter.CoachItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception if the id is absent or the view has a different class. The
    // exception message uses the quoted field description.
    target.ivProfilePicture = Utils.findRequiredViewAsType(source, R.id.iv_person_profile_picture, "field 'ivProfilePicture'", ImageView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonRole = Utils.findRequiredViewAsType(source, R.id.tv_person_role, "field 'tvPersonRole'", TextView.class);
    target.tvPersonCompany = Utils.findRequiredViewAsType(source, R.id.tv_person_company, "field 'tvPersonCompany'", TextView.class);
    target.labelContainer = Utils.findRequiredViewAsType(source, R.id.labelContainer, "field 'labelContainer'", TagGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchItemAdapter.CoachItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfilePicture = null;
    target.tvPersonName = null;
    target.tvPersonRole = null;
    target.tvPersonCompany = null;
    target.labelContainer = null;
  }
}
