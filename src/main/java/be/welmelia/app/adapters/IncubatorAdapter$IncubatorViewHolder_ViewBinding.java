/*
 * Wires the three view fields of an IncubatorViewHolder to views in its inflated item row and
 * clears them on unbind. ButterKnife.bind in the holder's constructor runs this constructor once
 * per holder.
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

public class IncubatorAdapter$IncubatorViewHolder_ViewBinding implements Unbinder {
  private IncubatorAdapter.IncubatorViewHolder target;

  @UiThread
  public IncubatorAdapter$IncubatorViewHolder_ViewBinding(IncubatorAdapter.IncubatorViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view's tree by id and checks the view's type; the quoted
    // text names the field in the error raised when the id is absent.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
    target.tvIncubatorName = Utils.findRequiredViewAsType(source, R.id.tvIncubatorName, "field 'tvIncubatorName'", TextView.class);
    target.tvIncubatorAddress = Utils.findRequiredViewAsType(source, R.id.tvIncubatorAddress, "field 'tvIncubatorAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncubatorAdapter.IncubatorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvIncubatorName = null;
    target.tvIncubatorAddress = null;
  }
}
