/*
 * Finds the time and text views of a QuestionListAdapter.QuestionViewHolder row by id and assigns
 * them to its fields. Unbind sets them back to null and throws if it is called a second time.
 */
package be.welmelia.app.adapters;

import android.view.View;
import android.widget.TextView;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QuestionListAdapter$QuestionViewHolder_ViewBinding implements Unbinder {
  private QuestionListAdapter.QuestionViewHolder target;

  public QuestionListAdapter$QuestionViewHolder_ViewBinding(
      QuestionListAdapter.QuestionViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in the row layout, or the lookup fails during construction.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.question_time, "field 'tvTime'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.question_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionListAdapter.QuestionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvText = null;
  }
}
