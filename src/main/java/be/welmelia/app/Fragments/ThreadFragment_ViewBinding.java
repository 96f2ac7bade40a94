/*
 * Binds ThreadFragment's five annotated views from its inflated layout into the fragment's fields
 * and clears them again on unbind. The constructor performs every lookup. unbind can run only
 * once, because it nulls target and throws if called again.
 */
package be.welmelia.app.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ThreadFragment_ViewBinding implements Unbinder {
    private ThreadFragment target;

    public ThreadFragment_ViewBinding(ThreadFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type stops binding with an
        // error that names the field.
        target.rvMessages = Utils.findRequiredViewAsType(source, R.id.rv_messages, "field 'rvMessages'", RecyclerView.class);
        target.srlThreads = Utils.findRequiredViewAsType(source, R.id.srl_threads, "field 'srlThreads'", SwipeRefreshLayout.class);
        target.llEmptyMessage = Utils.findRequiredViewAsType(source, R.id.ll_empty_message, "field 'llEmptyMessage'", LinearLayout.class);
        target.tvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'tvEmptyMessage'", TextView.class);
        target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.iv_empty_image, "field 'ivEmptyImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        ThreadFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind hits the check above instead of nulling
        // the fields twice.
        this.target = null;

        target.rvMessages = null;
        target.srlThreads = null;
        target.llEmptyMessage = null;
        target.tvEmptyMessage = null;
        target.ivEmptyImage = null;
    }
}
