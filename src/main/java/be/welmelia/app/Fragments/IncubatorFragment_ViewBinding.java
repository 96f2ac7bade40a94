/*
 * Connects IncubatorFragment's list view to its field on construction and clears it again in
 * unbind.
 */
package be.welmelia.app.Fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds IncubatorFragment's list.
 */
public class IncubatorFragment_ViewBinding implements Unbinder {
  private IncubatorFragment target;

  public IncubatorFragment_ViewBinding(IncubatorFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if rv_incubators is missing from the layout or is not a
    // RecyclerView.
    target.rvIncubators = Utils.findRequiredViewAsType(source, R.id.rv_incubators, "field 'rvIncubators'", RecyclerView.class);
  }

  /**
   * Clears the stored target first, so a second call throws instead of running twice.
   */
  @Override
  public void unbind() {
    IncubatorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvIncubators = null;
  }
}
