/*
 * Binds SubSearchFragment's views from an inflated layout into its fields, connects the
 * ask-community button to the fragment's askCommunity method through a debounced click listener,
 * and loads the poppins font into the fragment. The constructor does all the lookups. unbind
 * reverses them and can run only once, because it clears target and throws if called again.
 */
package be.welmelia.app.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import be.welmelia.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.l4digital.fastscroll.FastScrollRecyclerView;

public class SubSearchFragment_ViewBinding implements Unbinder {
    private SubSearchFragment target;

    /**
     * Kept so that unbind can remove the click listener from the same view that received it.
     */
    private View view7f0a00ec;

    public SubSearchFragment_ViewBinding(final SubSearchFragment target, View source) {
        this.target = target;

        View view;
        target.rvSearchItems = Utils.findRequiredViewAsType(source, R.id.rv_search_items, "field 'rvSearchItems'", RecyclerView.class);
        target.rvCoaches = Utils.findRequiredViewAsType(source, R.id.rv_coaches, "field 'rvCoaches'", FastScrollRecyclerView.class);
        target.srRefreshData = Utils.findRequiredViewAsType(source, R.id.sr_refresh_data, "field 'srRefreshData'", SwipeRefreshLayout.class);
        target.llEmptyMessage = Utils.findRequiredViewAsType(source, R.id.ll_empty_message, "field 'llEmptyMessage'", LinearLayout.class);
        target.tvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'tvEmptyMessage'", TextView.class);
        target.ivEmptyImage = Utils.findRequiredViewAsType(source, R.id.iv_empty_image, "field 'ivEmptyImage'", ImageView.class);
        // The view is looked up once as a plain View and then cast, so the same instance is stored
        // in fabAskCommunity and also gets the listener. A missing id or a view of the wrong type
        // stops binding with an error that names the field and the method.
        view = Utils.findRequiredView(source, R.id.fab_ask_community, "field 'fabAskCommunity' and method 'askCommunity'");
        target.fabAskCommunity = Utils.castView(view, R.id.fab_ask_community, "field 'fabAskCommunity'", FloatingActionButton.class);
        view7f0a00ec = view;
        // DebouncingOnClickListener drops clicks that come too close together, so rapid taps reach
        // askCommunity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.askCommunity();
            }
        });
        // poppins is a resource, not a view, so unbind leaves it set on the fragment.
        target.poppins = ResourcesCompat.getFont(source.getContext(), R.font.poppins);
    }

    @Override
    public void unbind() {
        SubSearchFragment target = this.target;
        // target is cleared just below, so a repeated unbind fails here instead of reaching the
        // listener view, which is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSearchItems = null;
        target.rvCoaches = null;
        target.srRefreshData = null;
        target.llEmptyMessage = null;
        target.tvEmptyMessage = null;
        target.ivEmptyImage = null;
        target.fabAskCommunity = null;

        // The listener is detached before the field is cleared, so the button no longer calls into
        // the fragment after unbinding.
        view7f0a00ec.setOnClickListener(null);
        view7f0a00ec = null;
    }
}
