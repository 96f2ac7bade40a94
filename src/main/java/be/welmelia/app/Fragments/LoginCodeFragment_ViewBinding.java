/*
 * Wires LoginCodeFragment to its layout: the constructor finds each view, assigns the fragment's
 * fields and attaches a text watcher and a click listener that call back into the fragment. It
 * keeps its own references to the two listened views, so unbind can still detach the listeners
 * after clearing the fragment's fields; unbind may run only once.
 */
package be.welmelia.app.Fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds LoginCodeFragment's code field (text changes go to codeTextChanged), Next button and
 * spinner.
 */
public class LoginCodeFragment_ViewBinding implements Unbinder {
  private LoginCodeFragment target;

  /**
   * Kept apart from target.etCode so the watcher can be removed after that field is nulled.
   */
  private View etCodeView;

  private TextWatcher etCodeTextWatcher;

  private View btnNextView;

  public LoginCodeFragment_ViewBinding(final LoginCodeFragment target, View source) {
    this.target = target;

    View view;
    // Existence and type are checked in separate steps, so the untyped view can also take the
    // watcher; either step throws IllegalStateException with the quoted description.
    view = Utils.findRequiredView(source, R.id.et_code, "field 'etCode' and method 'codeTextChanged'");
    target.etCode = Utils.castView(view, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    etCodeView = view;
    etCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.codeTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNextClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ImageView.class);
    btnNextView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a double tap calls onNextClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick(p0);
      }
    });
    target.pbLogin = Utils.findRequiredViewAsType(source, R.id.pb_login, "field 'pbLogin'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LoginCodeFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first; the saved view references then let the watcher and
    // the click listener be removed.
    target.etCode = null;
    target.btnNext = null;
    target.pbLogin = null;

    ((TextView) etCodeView).removeTextChangedListener(etCodeTextWatcher);
    etCodeTextWatcher = null;
    etCodeView = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
