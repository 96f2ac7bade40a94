/*
 * Wires QuestionResultFragment to its layout: it fills the tab and pager fields and routes the two
 * button clicks to foundIt and openAskQuestion. unbind() nulls those fields, removes both click
 * listeners and drops the fragment reference.
 */
package be.welmelia.app.Fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class QuestionResultFragment_ViewBinding implements Unbinder {
  private QuestionResultFragment target;

  private View view7f0a0073;

  private View view7f0a0077;

  public QuestionResultFragment_ViewBinding(final QuestionResultFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.resultPager = Utils.findRequiredViewAsType(source, R.id.resultPager, "field 'resultPager'", ViewPager.class);
    // This button gets only a click handler and no field, so the fragment cannot reach the view
    // itself.
    view = Utils.findRequiredView(source, R.id.btn_find, "method 'foundIt'");
    view7f0a0073 = view;
    // Debounced, so a quick double tap does not call finish() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.foundIt();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no_find, "method 'openAskQuestion'");
    view7f0a0077 = view;
    // Debounced as well, so one tap replaces the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAskQuestion();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionResultFragment target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.resultPager = null;

    // The listeners are cleared before the references are dropped, so the buttons stop pointing at
    // the fragment.
    view7f0a0073.setOnClickListener(null);
    view7f0a0073 = null;
    view7f0a0077.setOnClickListener(null);
    view7f0a0077 = null;
  }
}
