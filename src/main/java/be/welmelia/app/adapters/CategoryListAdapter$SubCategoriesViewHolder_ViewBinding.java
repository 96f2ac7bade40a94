/*
 * Connects SubCategoriesViewHolder to its row layout. It looks up the name, subcategory count,
 * count container and check mark views, and loads the regular and bold Poppins fonts from the
 * row's context into the holder. unbind clears the four view fields only, leaving the fonts in
 * place, and throws if the binding was already cleared.
 */
package be.welmelia.app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.core.content.res.ResourcesCompat;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CategoryListAdapter$SubCategoriesViewHolder_ViewBinding implements Unbinder {
  private CategoryListAdapter.SubCategoriesViewHolder target;

  public CategoryListAdapter$SubCategoriesViewHolder_ViewBinding(
      CategoryListAdapter.SubCategoriesViewHolder target, View source) {
    this.target = target;

    // No click handlers are bound here; the holder registers itself as the row's OnClickListener.
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.tvSubCategories = Utils.findRequiredViewAsType(source, R.id.tv_subcategories, "field 'tvSubCategories'", TextView.class);
    target.rlSubCategories = Utils.findRequiredViewAsType(source, R.id.rl_subcategories, "field 'rlSubCategories'", RelativeLayout.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'ivChecked'", ImageView.class);
    // The fonts come from resources, not from the layout, so they are read through the source
    // view's context instead of being found by id.
    Context context = source.getContext();
    target.poppinsRegular = ResourcesCompat.getFont(context, R.font.poppins);
    target.poppinsBold = ResourcesCompat.getFont(context, R.font.poppins_bold);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryListAdapter.SubCategoriesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryName = null;
    target.tvSubCategories = null;
    target.rlSubCategories = null;
    target.ivChecked = null;
  }
}
