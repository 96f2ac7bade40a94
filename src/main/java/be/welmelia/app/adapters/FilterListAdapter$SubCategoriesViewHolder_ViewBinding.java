/*
 * Fills a FilterListAdapter.SubCategoriesViewHolder's name label, selected-count text, count
 * container and check icon from the inflated row, and clears them on unbind. Each required lookup
 * fails with an exception if the row lacks the id or holds another view type. unbind nulls target
 * first, so calling it twice throws IllegalStateException.
 */
package be.welmelia.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FilterListAdapter$SubCategoriesViewHolder_ViewBinding implements Unbinder {
  private FilterListAdapter.SubCategoriesViewHolder target;

  @UiThread
  public FilterListAdapter$SubCategoriesViewHolder_ViewBinding(
      FilterListAdapter.SubCategoriesViewHolder target, View source) {
    this.target = target;

    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.tvSubCategories = Utils.findRequiredViewAsType(source, R.id.tv_subcategories, "field 'tvSubCategories'", TextView.class);
    // FilterListAdapter hides this whole container, count included, in sub-category lists or when
    // no sub-category is selected.
    target.rlSubCategories = Utils.findRequiredViewAsType(source, R.id.rl_subcategories, "field 'rlSubCategories'", RelativeLayout.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'ivChecked'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterListAdapter.SubCategoriesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryName = null;
    target.tvSubCategories = null;
    target.rlSubCategories = null;
    target.ivChecked = null;
  }
}
