/*
 * Connects QuestionSubCategoryActivity to its inflated layout. The constructor looks up each view
 * by id, stores it in the activity's fields and attaches debounced click listeners that call
 * goBack and addSubCategory. It keeps those clickable views so that unbind can detach the
 * listeners and null the fields again. A view that is missing or of the wrong type makes the
 * lookup throw when binding, and the message names the field.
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

/**
 * Binds QuestionSubCategoryActivity's views (the activity_sub_filter layout) and click handlers.
 */
public class QuestionSubCategoryActivity_ViewBinding implements Unbinder {
  private QuestionSubCategoryActivity target;

  private View ivBackView;

  private View addSubCategoryView;

  public QuestionSubCategoryActivity_ViewBinding(QuestionSubCategoryActivity activity) {
    // Without an explicit root, the views are searched in the window's decor view, which covers
    // the whole activity.
    this(activity, activity.getWindow().getDecorView());
  }

  public QuestionSubCategoryActivity_ViewBinding(final QuestionSubCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.rvSubCategories = Utils.findRequiredViewAsType(source, R.id.rv_base_principals, "field 'rvSubCategories'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'goBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can remove the listener; the add button has no activity field at all, so its
    // own holder below is the only way back to it.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_sub_category, "method 'addSubCategory'");
    addSubCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addSubCategory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionSubCategoryActivity target = this.target;
    // A second unbind throws here instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSubCategories = null;
    target.ivBack = null;
    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    addSubCategoryView.setOnClickListener(null);
    addSubCategoryView = null;
  }
}
