// Stand-in for FastScroll's FastScroller (com.l4digital.fastscroll, not served): draws the track and handle over a
// RecyclerView, scrolls the list to the dragged position and shows the adapter's section text beside the handle.
package com.l4digital.fastscroll;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The track and handle are painted as an item decoration over the list itself, unlike the
 * FastScroll library, whose FastScroller is a separate LinearLayout view placed beside the
 * RecyclerView.
 */
public class FastScroller extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {

    /** Implemented by an adapter to label the handle with the section of a position. */
    public interface SectionIndexer {
        String getSectionText(int position);
    }

    boolean hideScrollbar = true;
    boolean trackVisible = true;
    FastScrollStateChangeListener listener;

    private final RecyclerView list;
    private final float density;
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean dragging;
    private boolean scrolling;

    FastScroller(RecyclerView list) {
        this.list = list;
        density = list.getResources().getDisplayMetrics().density;
        TypedArray a = list.getContext().obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorAccent});
        handlePaint.setColor(a.getColor(0, Color.DKGRAY));
        a.recycle();
        trackPaint.setColor(0x33000000);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(22 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        list.addItemDecoration(this);
        list.addOnItemTouchListener(this);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                recyclerView.invalidate();
            }
        });
    }

    private boolean shown() {
        int range = list.computeVerticalScrollRange();
        return range > list.computeVerticalScrollExtent() && (!hideScrollbar || scrolling || dragging);
    }

    private float handleHeight() {
        return 48 * density;
    }

    private float handleTop() {
        int range = list.computeVerticalScrollRange() - list.computeVerticalScrollExtent();
        float progress = range <= 0 ? 0 : list.computeVerticalScrollOffset() / (float) range;
        return progress * (list.getHeight() - handleHeight());
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!shown()) return;
        float right = parent.getWidth() - 4 * density;
        float width = 6 * density;
        if (trackVisible) c.drawRoundRect(right - width, 0, right, parent.getHeight(), width, width, trackPaint);
        float top = handleTop();
        c.drawRoundRect(right - width, top, right, top + handleHeight(), width, width, handlePaint);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (dragging && adapter instanceof SectionIndexer && adapter.getItemCount() > 0) {
            String text = ((SectionIndexer) adapter).getSectionText(targetPosition(top + handleHeight() / 2));
            float radius = 32 * density;
            float cx = right - width - 16 * density - radius;
            float cy = Math.max(radius, top + handleHeight() / 2);
            c.drawCircle(cx, cy, radius, handlePaint);
            c.drawText(text, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    private int targetPosition(float y) {
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        float progress = Math.max(0, Math.min(1, y / list.getHeight()));
        return Math.round(progress * Math.max(0, count - 1));
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && e.getX() >= rv.getWidth() - 32 * density
                && rv.computeVerticalScrollRange() > rv.computeVerticalScrollExtent() && rv.getVisibility() == RecyclerView.VISIBLE) {
            dragging = true;
            rv.getParent().requestDisallowInterceptTouchEvent(true);
            if (listener != null) listener.onFastScrollStart();
            onTouchEvent(rv, e);
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int position = targetPosition(e.getY());
                if (rv.getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) rv.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                } else {
                    rv.scrollToPosition(position);
                }
                rv.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (listener != null) listener.onFastScrollStop();
                rv.invalidate();
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
