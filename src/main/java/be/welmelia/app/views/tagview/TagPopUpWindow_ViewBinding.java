/*
 * Injects the popup's tag list into its rvTags field from the inflated layout, as a
 * MaxHeightRecyclerView, and clears that field on unbind.
 */
package be.welmelia.app.views.tagview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.welmelia.app.R;
import be.welmelia.app.views.MaxHeightRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TagPopUpWindow_ViewBinding implements Unbinder {
  private TagPopUpWindow target;

  @UiThread
  public TagPopUpWindow_ViewBinding(TagPopUpWindow target, View source) {
    this.target = target;

    target.rvTags =
        Utils.findRequiredViewAsType(
            source, R.id.rvTags, "field 'rvTags'", MaxHeightRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagPopUpWindow target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTags = null;
  }
}
