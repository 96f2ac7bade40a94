/*
 * Connects AskQuestionFragment to its layout: the constructor fills tvQuestion and routes
 * ask-button clicks to askQuestionToCommunity through a debouncing listener. unbind reverses both.
 */
package be.welmelia.app.Fragments;

import android.view.View;
import android.widget.TextView;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AskQuestionFragment_ViewBinding implements Unbinder {
  private AskQuestionFragment target;

  /**
   * Keeps the button so unbind can remove its click listener.
   */
  private View view7f0a0072;

  public AskQuestionFragment_ViewBinding(final AskQuestionFragment target, View source) {
    this.target = target;

    View view;
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ask_question, "method 'askQuestionToCommunity'");
    view7f0a0072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.askQuestionToCommunity();
      }
    });
  }

  @Override
  public void unbind() {
    AskQuestionFragment target = this.target;
    // Clearing target here makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;

    view7f0a0072.setOnClickListener(null);
    view7f0a0072 = null;
  }
}
