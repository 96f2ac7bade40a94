// Stand-in for FastScroll's FastScrollRecyclerView (com.l4digital.fastscroll, not served): a RecyclerView with a
// draggable scroll handle on its right edge (see FastScroller).
package com.l4digital.fastscroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class FastScrollRecyclerView extends RecyclerView {

    private final FastScroller fastScroller;

    public FastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fastScroller = new FastScroller(this);
    }

    /** true = the handle shows only while the list scrolls; false = always. */
    public void setHideScrollbar(boolean hideScrollbar) {
        fastScroller.hideScrollbar = hideScrollbar;
        invalidate();
    }

    public void setTrackVisible(boolean trackVisible) {
        fastScroller.trackVisible = trackVisible;
        invalidate();
    }

    public void setFastScrollStateChangeListener(FastScrollStateChangeListener listener) {
        fastScroller.listener = listener;
    }
}
