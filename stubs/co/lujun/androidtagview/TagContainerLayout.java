// Stand-in for AndroidTagView's TagContainerLayout (co.lujun:androidtagview, not served): lays out one TagView per
// text in wrapping rows; attr tag_enable_cross adds a cross to each tag.
package co.lujun.androidtagview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import be.welmelia.app.R;

import java.util.List;

public class TagContainerLayout extends ViewGroup {

    private final boolean enableCross;
    private final int spacing;
    private final int tagColor;
    private TagView.OnTagClickListener listener;

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub reads only tag_enable_cross from the layout attributes and takes every tag's
        // colour from the theme's colorPrimary, while the library's layout also reads styling
        // attributes of its own, such as tag_background_color.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagContainerLayout);
        enableCross = a.getBoolean(R.styleable.TagContainerLayout_tag_enable_cross, false);
        a.recycle();
        TypedArray theme = context.obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorPrimary});
        tagColor = theme.getColor(0, Color.DKGRAY);
        theme.recycle();
        spacing = (int) (6 * getResources().getDisplayMetrics().density);
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        for (String text : tags) {
            final TagView tag = new TagView(getContext(), text, tagColor, Color.WHITE, enableCross);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = indexOfChild(tag);
                    if (listener == null) return;
                    if (tag.touchedCross()) listener.onTagCrossClick(position);
                    else listener.onTagClick(position, tag.getText().toString());
                }
            });
            tag.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) listener.onTagLongClick(indexOfChild(tag), tag.getText().toString());
                    return listener != null;
                }
            });
            addView(tag);
        }
    }

    public String getTagText(int position) {
        return ((TagView) getChildAt(position)).getText().toString();
    }

    public void removeTag(int position) {
        removeViewAt(position);
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : width;
        int inner = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0, rowHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, inner), MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            if (x > 0 && x + child.getMeasuredWidth() > inner) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + spacing;
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int inner = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > inner) {
                y += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
