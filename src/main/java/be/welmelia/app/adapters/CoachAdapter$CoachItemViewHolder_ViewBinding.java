/*
 * Binds the coach row's four display views and its chat icon into a
 * CoachAdapter.CoachItemViewHolder, and sends taps on the chat icon to the holder's openChat
 * method. The constructor fills the holder's fields from the inflated row and keeps the chat view,
 * so unbind can later detach the listener it attached. unbind may run only once: it nulls target
 * first, so a second call throws IllegalStateException.
 */
package be.welmelia.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CoachAdapter$CoachItemViewHolder_ViewBinding implements Unbinder {
  private CoachAdapter.CoachItemViewHolder target;

  /**
   * Kept only so unbind can remove the click listener, because the holder's own ivOpenChat field
   * is nulled before this reference is used.
   */
  private View view2131362114;

  @UiThread
  public CoachAdapter$CoachItemViewHolder_ViewBinding(
      final CoachAdapter.CoachItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivProfilePicture = Utils.findRequiredViewAsType(source, R.id.iv_person_profile_picture, "field 'ivProfilePicture'", ImageView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonRole = Utils.findRequiredViewAsType(source, R.id.tv_person_role, "field 'tvPersonRole'", TextView.class);
    target.tvPersonCompany = Utils.findRequiredViewAsType(source, R.id.tv_person_company, "field 'tvPersonCompany'", TextView.class);
    // Looked up as a plain View because the same view feeds both the field and the click handler;
    // castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_open_chat, "field 'ivOpenChat' and method 'openChat'");
    target.ivOpenChat = Utils.castView(view, R.id.iv_open_chat, "field 'ivOpenChat'", ImageView.class);
    view2131362114 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap calls openChat
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openChat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachAdapter.CoachItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfilePicture = null;
    target.tvPersonName = null;
    target.tvPersonRole = null;
    target.tvPersonCompany = null;
    target.ivOpenChat = null;

    // The listener is cleared before the reference is dropped, so the view no longer calls into
    // the released holder.
    view2131362114.setOnClickListener(null);
    view2131362114 = null;
  }
}
