/*
 * Connects FilterCategoryFragment's list view to its field on construction and clears it again in
 * unbind.
 */
package be.welmelia.app.Fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds FilterCategoryFragment's list.
 */
public class FilterCategoryFragment_ViewBinding implements Unbinder {
  private FilterCategoryFragment target;

  public FilterCategoryFragment_ViewBinding(FilterCategoryFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if rv_filters is missing from the layout or is not a
    // RecyclerView.
    target.rvFilters = Utils.findRequiredViewAsType(source, R.id.rv_filters, "field 'rvFilters'", RecyclerView.class);
  }

  /**
   * Clears the stored target first, so a second call throws instead of running twice.
   */
  @Override
  public void unbind() {
    FilterCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFilters = null;
  }
}
