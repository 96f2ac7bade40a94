/*
 * Binds QuestionCategoryFragment to its layout with ButterKnife. The constructor stores the
 * required categories RecyclerView in the fragment and makes the ask button call askQuestion on
 * click. unbind clears both, and calling it a second time throws.
 */
package be.welmelia.app.Fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuestionCategoryFragment_ViewBinding implements Unbinder {
  private QuestionCategoryFragment target;

  /**
   * Held so that unbind can detach the listener, which references the fragment.
   */
  private View btnAskQuestionView;

  public QuestionCategoryFragment_ViewBinding(final QuestionCategoryFragment target, View source) {
    this.target = target;

    target.rvCategories = Utils.findRequiredViewAsType(source, R.id.rv_categories, "field 'rvCategories'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ask_question, "method 'askQuestion'");
    btnAskQuestionView = view;
    // The listener is debounced, so rapid repeated taps are suppressed instead of writing the
    // categories and opening the result step several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.askQuestion();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategories = null;

    btnAskQuestionView.setOnClickListener(null);
    btnAskQuestionView = null;
  }
}
