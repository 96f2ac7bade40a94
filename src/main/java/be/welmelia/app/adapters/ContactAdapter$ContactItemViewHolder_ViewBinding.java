/*
 * Fills a ContactAdapter.ContactItemViewHolder's picture and initials views from its inflated row,
 * and clears them again on unbind. No click bindings are made here. unbind nulls target first, so
 * a second call throws IllegalStateException rather than clearing twice.
 */
package be.welmelia.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ContactAdapter$ContactItemViewHolder_ViewBinding implements Unbinder {
  private ContactAdapter.ContactItemViewHolder target;

  @UiThread
  public ContactAdapter$ContactItemViewHolder_ViewBinding(
      ContactAdapter.ContactItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the row layout lacks the id or holds a different view
    // type.
    target.ivContactPicture = Utils.findRequiredViewAsType(source, R.id.iv_contact_picture, "field 'ivContactPicture'", ImageView.class);
    target.tvContactInitials = Utils.findRequiredViewAsType(source, R.id.tv_contact_initials, "field 'tvContactInitials'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactAdapter.ContactItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContactPicture = null;
    target.tvContactInitials = null;
  }
}
