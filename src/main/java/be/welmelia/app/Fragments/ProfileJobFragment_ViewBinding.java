/*
 * Binds ProfileJobFragment to its layout with ButterKnife. The constructor stores the required job
 * RecyclerView in the fragment and makes the add-job row call showAddJobDialog on click. unbind
 * clears both, and a second call throws.
 */
package be.welmelia.app.Fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileJobFragment_ViewBinding implements Unbinder {
  private ProfileJobFragment target;

  /**
   * Kept so that unbind can remove the click listener, which holds a reference to the fragment.
   */
  private View llAddAnotherJobView;

  public ProfileJobFragment_ViewBinding(final ProfileJobFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or if the view found is not a RecyclerView.
    target.rvProfileJobs = Utils.findRequiredViewAsType(source, R.id.rv_setup_profile_jobs, "field 'rvProfileJobs'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_add_another_job, "method 'showAddJobDialog'");
    llAddAnotherJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAddJobDialog();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileJobFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProfileJobs = null;

    llAddAnotherJobView.setOnClickListener(null);
    llAddAnotherJobView = null;
  }
}
