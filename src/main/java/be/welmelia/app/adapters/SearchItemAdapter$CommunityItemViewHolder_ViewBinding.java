/*
 * Connects the community row's seven views to a SearchItemAdapter.CommunityItemViewHolder and
 * releases them again. ButterKnife.bind, called from the holder's constructor, builds this
 * binding. The constructor resolves each id under the source view and writes the matching holder
 * field, so the row layout must contain every id listed. unbind must come after construction and
 * at most once: it takes the target, clears it, then nulls all seven fields so the holder no
 * longer keeps the views.
 */
package be.welmelia.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchItemAdapter$CommunityItemViewHolder_ViewBinding implements Unbinder {
  private SearchItemAdapter.CommunityItemViewHolder target;

  public SearchItemAdapter$CommunityItemViewHolder_ViewBinding(
      SearchItemAdapter.CommunityItemViewHolder target, View source) {
    this.target = target;

    // The quoted text only labels the field in the exception thrown when the view is missing or of
    // the wrong class.
    target.ivProfilePicture = Utils.findRequiredViewAsType(source, R.id.iv_person_profile_picture, "field 'ivProfilePicture'", ImageView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonRole = Utils.findRequiredViewAsType(source, R.id.tv_person_role, "field 'tvPersonRole'", TextView.class);
    target.tvPersonCompany = Utils.findRequiredViewAsType(source, R.id.tv_person_company, "field 'tvPersonCompany'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvAmountOfReactions = Utils.findRequiredViewAsType(source, R.id.tv_amount_of_reactions, "field 'tvAmountOfReactions'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchItemAdapter.CommunityItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeat call hits the check above.
    this.target = null;

    target.ivProfilePicture = null;
    target.tvPersonName = null;
    target.tvPersonRole = null;
    target.tvPersonCompany = null;
    target.tvTime = null;
    target.tvQuestion = null;
    target.tvAmountOfReactions = null;
  }
}
