// Stand-in for AndroidTagView's TagView (co.lujun:androidtagview, not served): one rounded tag with its text and,
// when enabled, a cross at its end; reports taps on the tag and on the cross to an OnTagClickListener.
package co.lujun.androidtagview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Unlike the library's TagView, which is a plain View that draws its own text and background, this
 * stub is a text view with a rounded drawable set behind it.
 */
public class TagView extends AppCompatTextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }

    private final boolean enableCross;
    private final float crossSize;
    private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;

    @SuppressLint("ClickableViewAccessibility")
    TagView(Context context, String text, int backgroundColor, int textColor, boolean enableCross) {
        super(context);
        this.enableCross = enableCross;
        float density = getResources().getDisplayMetrics().density;
        crossSize = 10 * density;
        int padding = (int) (10 * density);
        setText(text);
        setTextColor(textColor);
        setSingleLine(true);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        setPadding(padding, padding / 2, enableCross ? (int) (padding * 1.5f + crossSize) : padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(16 * density);
        setBackground(background);
        crossPaint.setColor(textColor);
        crossPaint.setStrokeWidth(2 * density);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downX = event.getX();
                return false;
            }
        });
    }

    /** Whether the last touch went down on the cross. */
    boolean touchedCross() {
        return enableCross && downX >= getWidth() - getPaddingRight() - getPaddingLeft() / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!enableCross) return;
        float right = getWidth() - getPaddingLeft();
        float left = right - crossSize;
        float top = (getHeight() - crossSize) / 2;
        canvas.drawLine(left, top, right, top + crossSize, crossPaint);
        canvas.drawLine(left, top + crossSize, right, top, crossPaint);
    }
}
