/*
 * Connects MainActivity's bottom bar field and the profile icon's click to the activity, and
 * removes both on unbind. The icon's debounced listener calls the no-argument openProfile. The
 * icon view is kept in this object so unbind can detach its listener.
 */
package be.welmelia.app.activities;

import android.view.View;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View ivOpenProfileView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", AHBottomNavigation.class);
    // The description string only names the target method in the exception that is thrown when the
    // profile icon id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ivOpenProfile, "method 'openProfile'");
    ivOpenProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openProfile();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBar = null;

    ivOpenProfileView.setOnClickListener(null);
    ivOpenProfileView = null;
  }
}
