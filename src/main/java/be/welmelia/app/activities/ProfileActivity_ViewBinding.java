/*
 * Connects ProfileActivity's view fields and click handlers to the views of a layout, and releases
 * them again. The constructor looks up each required view by id, stores it in the matching
 * activity field and, for each clickable view, installs a listener that calls the activity's
 * handler. It also keeps every clickable view so that unbind can remove its listener. unbind works
 * once: it clears the target, sets each field to null and detaches the listeners, and a second
 * call throws IllegalStateException.
 */
package be.welmelia.app.activities;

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

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null means the bindings are already cleared.
   */
  private ProfileActivity target;

  /**
   * Clickable views are kept only so unbind can detach their listeners: view2131362124 is the
   * message icon, view2131362119 the back icon, view2131362471 the LinkedIn text and
   * view2131362120 the LinkedIn arrow.
   */
  private View view2131362124;

  private View view2131362119;

  private View view2131362471;

  private View view2131362120;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Searching from the decor view finds the ids anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the view has the wrong type, and the quoted field name is
    // used in the error message.
    target.ivProfilePicture = Utils.findRequiredViewAsType(source, R.id.iv_profile_picture, "field 'ivProfilePicture'", ImageView.class);
    target.tvProfileName = Utils.findRequiredViewAsType(source, R.id.tv_profile_name, "field 'tvProfileName'", TextView.class);
    target.tvProfileRole = Utils.findRequiredViewAsType(source, R.id.tv_profile_role, "field 'tvProfileRole'", TextView.class);
    target.tvProfileJobLocation = Utils.findRequiredViewAsType(source, R.id.tv_profile_joblocation, "field 'tvProfileJobLocation'", TextView.class);
    target.tgTags = Utils.findRequiredViewAsType(source, R.id.tg_profile_tags, "field 'tgTags'", TagGroup.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_profile_description, "field 'tvDescription'", TextView.class);
    // One lookup serves both the field and the click handler, and the view is cast to ImageView
    // separately for the field.
    view = Utils.findRequiredView(source, R.id.iv_send_message, "field 'ivSendMessage' and method 'onImageSend'");
    target.ivSendMessage = Utils.castView(view, R.id.iv_send_message, "field 'ivSendMessage'", ImageView.class);
    view2131362124 = view;
    // The debouncing listener collapses rapid repeated taps, so a quick double tap does not start
    // two chat requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageSend();
      }
    });
    target.llProfileLabels = Utils.findRequiredViewAsType(source, R.id.ll_profile_labels, "field 'llProfileLabels'", LinearLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // The back icon has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.iv_profile_back, "method 'goBack'");
    view2131362119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profile_linkedin, "method 'onLinkedInClicked'");
    view2131362471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkedInClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_profile_linkedin, "method 'onLinkedInArrowClicked'");
    view2131362120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkedInArrowClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfilePicture = null;
    target.tvProfileName = null;
    target.tvProfileRole = null;
    target.tvProfileJobLocation = null;
    target.tgTags = null;
    target.tvDescription = null;
    target.ivSendMessage = null;
    target.llProfileLabels = null;
    target.collapsingToolbarLayout = null;

    // Removing each listener drops the reference it holds to the activity through the captured
    // target.
    view2131362124.setOnClickListener(null);
    view2131362124 = null;
    view2131362119.setOnClickListener(null);
    view2131362119 = null;
    view2131362471.setOnClickListener(null);
    view2131362471 = null;
    view2131362120.setOnClickListener(null);
    view2131362120 = null;
  }
}
