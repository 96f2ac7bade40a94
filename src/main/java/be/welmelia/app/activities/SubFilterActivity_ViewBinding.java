/*
 * Wires SubFilterActivity's layout to its fields and click handlers. The constructor looks up the
 * list, back arrow and title views, hooks the back arrow to goBack and the add button to
 * addSubFilter. unbind clears those fields, detaches both listeners and may run only once.
 */
package be.welmelia.app.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubFilterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private SubFilterActivity target;

  private View ivBackView;

  private View addSubCategoryView;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's view tree.
   */
  public SubFilterActivity_ViewBinding(SubFilterActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public SubFilterActivity_ViewBinding(final SubFilterActivity target, View source) {
    this.target = target;

    View view;
    target.rvBasePrincipals = Utils.findRequiredViewAsType(source, R.id.rv_base_principals, "field 'rvBasePrincipals'", RecyclerView.class);
    // One lookup serves both the ivBack field and its click handler; the view is kept so unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'goBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    // Only a click target: the activity gets no field for this button, yet the view is stored so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_add_sub_category, "method 'addSubFilter'");
    addSubCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addSubFilter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before anything else makes a second unbind throw instead of touching already
    // cleared fields.
    SubFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBasePrincipals = null;
    target.ivBack = null;
    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    addSubCategoryView.setOnClickListener(null);
    addSubCategoryView = null;
  }
}
