/*
 * Binds the tag row holder's name text and profile image fields to views found by id in the row
 * layout, and nulls both fields on unbind. Each lookup asks for the view as a specific type and
 * names the field, so a missing view fails at bind time.
 */
package be.welmelia.app.views.tagview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TagAdapter$TagViewHolder_ViewBinding implements Unbinder {
  private TagAdapter.TagViewHolder target;

  @UiThread
  public TagAdapter$TagViewHolder_ViewBinding(TagAdapter.TagViewHolder target, View source) {
    this.target = target;

    target.tvTagPersonName = Utils.findRequiredViewAsType(source, R.id.tvTagPersonName, "field 'tvTagPersonName'", TextView.class);
    target.ivTagPersonProfile = Utils.findRequiredViewAsType(source, R.id.ivTagPersonProfile, "field 'ivTagPersonProfile'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagAdapter.TagViewHolder target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTagPersonName = null;
    target.ivTagPersonProfile = null;
  }
}
