// Stand-in for the bubble picker's BubblePicker (com.pelnedor.bubblepicker, missing from the tree; the original is an
// OpenGL renderer with physics): a plain View that draws the adapter's items as circles in rows, each in its colour
// (selectedColor when selected) with its title, and toggles an item's selection when it is tapped.
package com.pelnedor.bubblepicker.rendering;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelnedor.bubblepicker.BubblePickerListener;
import com.pelnedor.bubblepicker.adapter.BubblePickerAdapter;
import com.pelnedor.bubblepicker.model.PickerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub is a plain View that lays the items out in a fixed grid of rows and draws them there.
 * The library's BubblePicker is an OpenGL surface view whose bubbles move under simulated physics.
 */
public class BubblePicker extends View {

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private BubblePickerAdapter adapter;
    private BubblePickerListener listener;
    private int bubbleSize = 50;
    private float[] centers = new float[0];
    private float radius;

    public BubblePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /** 1..100: the largest bubble radius in units of 2dp; smaller when the items would not fit. */
    public void setBubbleSize(int bubbleSize) {
        this.bubbleSize = bubbleSize;
        requestLayout();
    }

    /** The stand-in places its bubbles at once, without motion. */
    public void setCenterImmediately(boolean centerImmediately) {
    }

    public void setBackground(int color) {
        setBackgroundColor(color);
    }

    public void setAdapter(BubblePickerAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setListener(BubblePickerListener listener) {
        this.listener = listener;
    }

    public List<PickerItem> getSelectedItems() {
        List<PickerItem> selected = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getTotalCount(); i++) {
            if (adapter.getItem(i).isSelected()) selected.add(adapter.getItem(i));
        }
        return selected;
    }

    /** Nothing runs in the background: kept for the host's lifecycle calls. */
    public void onResume() {
    }

    public void onPause() {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = adapter == null ? 0 : adapter.getTotalCount();
        int w = right - left, h = bottom - top;
        centers = new float[2 * count];
        if (count == 0 || w == 0 || h == 0) return;
        int columns = Math.max(1, (int) Math.ceil(Math.sqrt(count * w / (double) h)));
        int rows = (count + columns - 1) / columns;
        float cell = Math.min(w / (float) columns, h / (float) rows);
        radius = Math.min(cell / 2 * 0.92f, bubbleSize * 2 * getResources().getDisplayMetrics().density);
        float gridTop = (h - rows * cell) / 2;
        for (int i = 0; i < count; i++) {
            int row = i / columns;
            int inRow = Math.min(columns, count - row * columns);
            float rowLeft = (w - inRow * cell) / 2;
            centers[2 * i] = rowLeft + (i % columns + 0.5f) * cell;
            centers[2 * i + 1] = gridTop + (row + 0.5f) * cell;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < centers.length / 2 && i < adapter.getTotalCount(); i++) {
            PickerItem item = adapter.getItem(i);
            float cx = centers[2 * i], cy = centers[2 * i + 1];
            fill.setColor(item.isSelected() ? item.getSelectedColor() : item.getColor());
            canvas.drawCircle(cx, cy, radius, fill);
            outline.setColor(item.getTextColor());
            outline.setAlpha(item.isSelected() ? 255 : 96);
            canvas.drawCircle(cx, cy, radius, outline);
            drawTitle(canvas, item, cx, cy);
        }
    }

    private void drawTitle(Canvas canvas, PickerItem item, float cx, float cy) {
        if (item.getTitle() == null) return;
        int width = (int) (radius * 1.5f);
        textPaint.setColor(item.getTextColor());
        textPaint.setTextSize(item.getTextSize() > 0 ? item.getTextSize() : 32);
        StaticLayout layout;
        do {
            layout = StaticLayout.Builder.obtain(item.getTitle(), 0, item.getTitle().length(), textPaint, Math.max(1, width))
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            if (layout.getHeight() <= width && widest(layout) <= width) break;
            textPaint.setTextSize(textPaint.getTextSize() * 0.9f);
        } while (textPaint.getTextSize() > 8);
        canvas.save();
        canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    private static float widest(StaticLayout layout) {
        float widest = 0;
        for (int i = 0; i < layout.getLineCount(); i++) widest = Math.max(widest, layout.getLineWidth(i));
        return widest;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
        if (event.getActionMasked() != MotionEvent.ACTION_UP || adapter == null) return true;
        for (int i = 0; i < centers.length / 2 && i < adapter.getTotalCount(); i++) {
            if (Math.hypot(event.getX() - centers[2 * i], event.getY() - centers[2 * i + 1]) <= radius) {
                PickerItem item = adapter.getItem(i);
                item.setSelected(!item.isSelected());
                if (listener != null) {
                    if (item.isSelected()) listener.onBubbleSelected(item);
                    else listener.onBubbleDeselected(item);
                }
                invalidate();
                break;
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
