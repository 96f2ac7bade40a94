/*
 * Wires QuestionPickerFragment to its inflated layout: it fills the fragment's three view fields,
 * forwards text changes to questionTextChanged, and forwards arrow clicks to next(). unbind()
 * undoes all of it and drops the fragment reference, so views and listeners no longer point at a
 * destroyed fragment.
 */
package be.welmelia.app.Fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shawnlin.numberpicker.NumberPicker;

public class QuestionPickerFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), which is how a second unbind() is detected.
   */
  private QuestionPickerFragment target;

  /**
   * Kept so unbind() can remove the exact watcher it added.
   */
  private View view7f0a01d4;

  private TextWatcher view7f0a01d4TextWatcher;

  /**
   * Kept so unbind() can clear its click listener.
   */
  private View view7f0a0130;

  public QuestionPickerFragment_ViewBinding(final QuestionPickerFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the layout lacks the id, so a missing view fails at bind
    // time, not later on use.
    target.questionPicker = Utils.findRequiredViewAsType(source, R.id.question_picker, "field 'questionPicker'", NumberPicker.class);
    view = Utils.findRequiredView(source, R.id.question_sub_text, "field 'questionSubText' and method 'questionTextChanged'");
    target.questionSubText = Utils.castView(view, R.id.question_sub_text, "field 'questionSubText'", EditText.class);
    view7f0a01d4 = view;
    // Only afterTextChanged forwards to the fragment, matching the AFTER_TEXT_CHANGED callback
    // declared on questionTextChanged.
    view7f0a01d4TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.questionTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a01d4TextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_choose_answer, "field 'ivChooseAnswer' and method 'next'");
    target.ivChooseAnswer = Utils.castView(view, R.id.iv_choose_answer, "field 'ivChooseAnswer'", ImageView.class);
    view7f0a0130 = view;
    // The debouncing listener ignores clicks that arrive right after another, so a fast double tap
    // does not save and navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionPickerFragment target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionPicker = null;
    target.questionSubText = null;
    target.ivChooseAnswer = null;

    ((TextView) view7f0a01d4).removeTextChangedListener(view7f0a01d4TextWatcher);
    view7f0a01d4TextWatcher = null;
    view7f0a01d4 = null;

    // Clearing the listener stops the view's anonymous class from holding the fragment.
    view7f0a0130.setOnClickListener(null);
    view7f0a0130 = null;
  }
}
