/*
 * Connects LoginEmailFragment's annotated fields and handlers to views in its inflated layout. The
 * constructor looks up each id, casts the view and assigns the field. It attaches a text watcher
 * that calls emailTextChanged after each edit and a debouncing click listener that calls
 * onNextClick. unbind reverses all of this and may run only once.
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

public class LoginEmailFragment_ViewBinding implements Unbinder {
  private LoginEmailFragment target;

  /**
   * The email view and the next button are kept here so unbind can detach their listeners after
   * the fragment's fields are cleared.
   */
  private View etEmailView;

  /**
   * The exact watcher instance is kept because removeTextChangedListener removes a watcher only by
   * that same reference.
   */
  private TextWatcher etEmailTextWatcher;

  private View btnNextView;

  public LoginEmailFragment_ViewBinding(final LoginEmailFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the message names both the field and the
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.et_email, "field 'etEmail' and method 'emailTextChanged'");
    target.etEmail = Utils.castView(view, R.id.et_email, "field 'etEmail'", AppCompatEditText.class);
    etEmailView = view;
    etEmailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Only the after-change hook forwards to the fragment, matching the AFTER_TEXT_CHANGED
        // callback declared on emailTextChanged.
        target.emailTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etEmailTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onNextClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ImageView.class);
    btnNextView = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not run validation
    // and the login request twice.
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
    LoginEmailFragment target = this.target;
    // A second unbind finds the target already null and fails, rather than silently detaching
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.btnNext = null;
    target.pbLogin = null;

    ((TextView) etEmailView).removeTextChangedListener(etEmailTextWatcher);
    etEmailTextWatcher = null;
    etEmailView = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
