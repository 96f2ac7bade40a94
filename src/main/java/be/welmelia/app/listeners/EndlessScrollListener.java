/*
 * Keeps the last item count it saw and a loading flag between scroll callbacks. The flag clears
 * once the count grows, and the next scroll near the end raises the page and calls onLoadMore.
 * reset starts the count and the page over for a new list.
 */
package be.welmelia.app.listeners;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls {@link #onLoadMore(int)} once each time the list is scrolled to within a few items of its end
 * and has grown since the last call.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager linearLayoutManager;
    private int previousTotal = 0;
    /**
     * Starts true, so the first items seen only record the count and don't ask for a page.
     */
    private boolean loading = true;
    private int current_page = 1;

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = linearLayoutManager.getItemCount();
        int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // For example, with 20 items, 6 on screen and the first visible at 9, 20−6=14 is not above
        // 9+5=14, so page 2 is requested.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + VISIBLE_THRESHOLD)) {
            current_page++;
            onLoadMore(current_page);
            // Stays true until the item count rises above previousTotal, so a load that adds
            // nothing blocks further requests.
            loading = true;
        }
    }

    public void reset(int previousTotal, boolean loading) {
        this.previousTotal = previousTotal;
        this.loading = loading;
        // The page starts over at 1, so the next onLoadMore receives 2.
        this.current_page = 1;
    }

    public abstract void onLoadMore(int current_page);
}
