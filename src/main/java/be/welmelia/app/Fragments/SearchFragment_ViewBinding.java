/*
 * Connects a SearchFragment to its inflated layout. The constructor finds the tab bar, the pager
 * and the tag container in the source view, assigns them to the fragment's fields, and gives the
 * filter button a debounced click listener that calls onFilterClicked. unbind later clears those
 * fields and that listener.
 */
package be.welmelia.app.Fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.google.android.material.tabs.TabLayout;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Holds the filter button so unbind can detach its listener afterwards.
   */
  private View view7f0a0134;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.submarketplacePager = Utils.findRequiredViewAsType(source, R.id.searchPager, "field 'submarketplacePager'", ViewPager.class);
    target.tagContainer = Utils.findRequiredViewAsType(source, R.id.tc_filter_tag_container, "field 'tagContainer'", TagContainerLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_filter, "method 'onFilterClicked'");
    view7f0a0134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // Clearing target first makes a second unbind throw here, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.submarketplacePager = null;
    target.tagContainer = null;

    view7f0a0134.setOnClickListener(null);
    view7f0a0134 = null;
  }
}
