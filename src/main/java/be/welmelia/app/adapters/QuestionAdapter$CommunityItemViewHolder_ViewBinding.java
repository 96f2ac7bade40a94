/*
 * Looks up each of the row's child views by id inside the given root view and stores them in the
 * matching fields of a QuestionAdapter.CommunityItemViewHolder, then sets those fields back to
 * null on unbind. The constructor does every lookup at once, so the layout must contain all eight
 * ids. Unbind works only once, because the second call finds no target and throws.
 */
package be.welmelia.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.gujun.android.taggroup.TagGroup;

public class QuestionAdapter$CommunityItemViewHolder_ViewBinding implements Unbinder {
  private QuestionAdapter.CommunityItemViewHolder target;

  public QuestionAdapter$CommunityItemViewHolder_ViewBinding(
      QuestionAdapter.CommunityItemViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails if the id is missing or the view is not of the given
    // class. The quoted text names the field in that error message.
    target.ivProfilePicture = Utils.findRequiredViewAsType(source, R.id.iv_person_profile_picture, "field 'ivProfilePicture'", ImageView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonCompany = Utils.findRequiredViewAsType(source, R.id.tv_person_company, "field 'tvPersonCompany'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvAmountOfReactions = Utils.findRequiredViewAsType(source, R.id.tv_amount_of_reactions, "field 'tvAmountOfReactions'", TextView.class);
    target.ivStock = Utils.findRequiredViewAsType(source, R.id.iv_stock, "field 'ivStock'", ImageView.class);
    target.labelContainer = Utils.findRequiredViewAsType(source, R.id.labelContainer, "field 'labelContainer'", TagGroup.class);
  }

  @Override
  public void unbind() {
    QuestionAdapter.CommunityItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated unbind hit the check above instead of
    // touching the holder again.
    this.target = null;

    target.ivProfilePicture = null;
    target.tvPersonName = null;
    target.tvPersonCompany = null;
    target.tvTime = null;
    target.tvQuestion = null;
    target.tvAmountOfReactions = null;
    target.ivStock = null;
    target.labelContainer = null;
  }
}
