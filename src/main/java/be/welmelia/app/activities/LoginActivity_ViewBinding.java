/*
 * Binds LoginActivity's logo image field from its view tree and nulls it on unbind. The
 * one-argument form looks the view up from the window's decor view. A missing view or a type
 * mismatch throws, and a second unbind throws because target is already null.
 */
package be.welmelia.app.activities;

import android.view.View;
import android.widget.ImageView;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.lsuBackground = Utils.findRequiredViewAsType(source, R.id.iv_lsu_logo, "field 'lsuBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lsuBackground = null;
  }
}
