/*
 * Connects a ProfileFragment to its inflated layout with ButterKnife. The constructor looks up
 * eight views by id and stores them in the fragment's fields, then wires three clickable views to
 * the fragment's registerCoach, logout and onEditClicked methods. unbind reverses all of it by
 * nulling the fragment's fields and detaching the listeners, and it may be called only once per
 * binding.
 */
package be.welmelia.app.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import me.gujun.android.taggroup.TagGroup;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released and makes a second
   * unbind throw.
   */
  private ProfileFragment target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the
   * fragment's own fields are cleared.
   */
  private View tvCoachRegisterView;

  private View btnLogoutView;

  private View tvProfileEditView;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // Each lookup is required: if source lacks the id or the view has another type, ButterKnife
    // throws, and the quoted text names the field in that error.
    target.ivProfilePicture = Utils.findRequiredViewAsType(source, R.id.iv_profile_picture, "field 'ivProfilePicture'", ImageView.class);
    target.tvProfileName = Utils.findRequiredViewAsType(source, R.id.tv_profile_name, "field 'tvProfileName'", TextView.class);
    target.tvProfileRole = Utils.findRequiredViewAsType(source, R.id.tv_profile_role, "field 'tvProfileRole'", TextView.class);
    target.tvProfileJobLocation = Utils.findRequiredViewAsType(source, R.id.tv_profile_joblocation, "field 'tvProfileJobLocation'", TextView.class);
    target.tgTags = Utils.findRequiredViewAsType(source, R.id.tg_profile_tags, "field 'tgTags'", TagGroup.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_profile_description, "field 'tvDescription'", TextView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.llProfileLabels = Utils.findRequiredViewAsType(source, R.id.ll_profile_labels, "field 'llProfileLabels'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_profile_registercoach, "method 'registerCoach'");
    tvCoachRegisterView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a fast double tap does not
    // start registerCoach twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerCoach();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profile_logout, "method 'logout'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_profile_edit, "method 'onEditClicked'");
    tvProfileEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A binding can be released only once; a second unbind finds target null and stops here with
    // an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfilePicture = null;
    target.tvProfileName = null;
    target.tvProfileRole = null;
    target.tvProfileJobLocation = null;
    target.tgTags = null;
    target.tvDescription = null;
    target.collapsingToolbarLayout = null;
    target.llProfileLabels = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture the fragment.
    tvCoachRegisterView.setOnClickListener(null);
    tvCoachRegisterView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    tvProfileEditView.setOnClickListener(null);
    tvProfileEditView = null;
  }
}
