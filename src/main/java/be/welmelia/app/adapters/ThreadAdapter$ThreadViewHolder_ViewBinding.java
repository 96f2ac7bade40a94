/*
 * Assigns the five views of one thread row to the holder's fields. Each view is looked up by id
 * under the row's root and must exist with the declared type. unbind nulls the fields again and
 * may run only once.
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

/**
 * Fills the thread row holder's fields by id.
 */
public class ThreadAdapter$ThreadViewHolder_ViewBinding implements Unbinder {
  private ThreadAdapter.ThreadViewHolder target;

  /**
   * Reached through ButterKnife.bind in the holder's constructor, so it runs once per created row.
   */
  @UiThread
  public ThreadAdapter$ThreadViewHolder_ViewBinding(ThreadAdapter.ThreadViewHolder target,
      View source) {
    this.target = target;

    target.ivThreadPicture = Utils.findRequiredViewAsType(source, R.id.iv_thread_picture, "field 'ivThreadPicture'", ImageView.class);
    target.tvThreadName = Utils.findRequiredViewAsType(source, R.id.tv_thread_name, "field 'tvThreadName'", TextView.class);
    target.tvThreadMessage = Utils.findRequiredViewAsType(source, R.id.tv_thread_message, "field 'tvThreadMessage'", TextView.class);
    target.tvThreadTime = Utils.findRequiredViewAsType(source, R.id.tv_thread_time, "field 'tvThreadTime'", TextView.class);
    // The unread marker stays a plain View, so no type cast is checked for it.
    target.vThreadUnread = Utils.findRequiredView(source, R.id.v_thread_unread, "field 'vThreadUnread'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreadAdapter.ThreadViewHolder target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThreadPicture = null;
    target.tvThreadName = null;
    target.tvThreadMessage = null;
    target.tvThreadTime = null;
    target.vThreadUnread = null;
  }
}
