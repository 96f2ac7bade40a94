// Stand-in for the target tooltip library 1.x (it.sephiroth.android.library.tooltip, not served): shows a text in a
// popup beside an anchor view after a delay, floats it, and closes it by its close policy (touch inside/outside,
// once active) or after its duration. Looks come from a style with the TipLayout attrs (stubs/res); no arrow or
// overlay is drawn.
package it.sephiroth.android.library.tooltip;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import be.welmelia.app.R;

public class Tooltip {

    public enum Gravity { LEFT, RIGHT, TOP, BOTTOM, CENTER }

    public static TooltipView make(Context context, Builder builder) {
        return new TooltipView(context, builder);
    }

    /** What closes the tooltip: a touch inside it and/or outside it (consume is accepted; touches are not held back). */
    public static class ClosePolicy {
        boolean inside, outside;

        public ClosePolicy insidePolicy(boolean close, boolean consume) {
            inside = close;
            return this;
        }

        public ClosePolicy outsidePolicy(boolean close, boolean consume) {
            outside = close;
            return this;
        }
    }

    /** An up-and-down float: distance in dp and duration of one move in ms. */
    public static class AnimationBuilder {
        public static final AnimationBuilder DEFAULT = new AnimationBuilder(4, 400);
        final int radius;
        final long duration;

        AnimationBuilder(int radius, long duration) {
            this.radius = radius;
            this.duration = duration;
        }
    }

    public static class Builder {
        final int id;
        View anchor;
        Gravity gravity = Gravity.BOTTOM;
        ClosePolicy closePolicy = new ClosePolicy();
        long showDuration, activateDelay, showDelay;
        CharSequence text;
        int maxWidth, styleId = R.style.ToolTipLayoutDefaultStyle;
        Typeface typeface;
        AnimationBuilder floatingAnimation;

        public Builder(int id) {
            this.id = id;
        }

        public Builder anchor(View view, Gravity gravity) {
            anchor = view;
            this.gravity = gravity;
            return this;
        }

        public Builder closePolicy(ClosePolicy policy, long showDuration) {
            closePolicy = policy;
            this.showDuration = showDuration;
            return this;
        }

        public Builder activateDelay(long ms) {
            activateDelay = ms;
            return this;
        }

        public Builder showDelay(long ms) {
            showDelay = ms;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder maxWidth(int px) {
            maxWidth = px;
            return this;
        }

        public Builder withArrow(boolean arrow) {
            return this;
        }

        public Builder withOverlay(boolean overlay) {
            return this;
        }

        public Builder typeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Builder floatingAnimation(AnimationBuilder animation) {
            floatingAnimation = animation;
            return this;
        }

        public Builder withStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    public static class TooltipView {
        private final Builder builder;
        private final TextView content;
        private final PopupWindow popup;
        private ObjectAnimator floating;
        private long activeFrom;
        private final Runnable hide = new Runnable() {
            @Override
            public void run() {
                hide();
            }
        };

        TooltipView(Context context, final Builder builder) {
            this.builder = builder;
            content = new TextView(context);
            TypedArray a = context.obtainStyledAttributes(builder.styleId, R.styleable.TipLayout);
            GradientDrawable background = new GradientDrawable();
            background.setColor(a.getColor(R.styleable.TipLayout_tipBackgroundColor, Color.DKGRAY));
            background.setCornerRadius(a.getDimension(R.styleable.TipLayout_tipCornerRadius, 0));
            content.setBackground(background);
            content.setTextColor(a.getColor(R.styleable.TipLayout_tipTextColor, Color.WHITE));
            int padding = a.getDimensionPixelSize(R.styleable.TipLayout_tipPadding, 0);
            a.recycle();
            content.setPadding(padding, padding, padding, padding);
            content.setText(builder.text);
            if (builder.typeface != null) content.setTypeface(builder.typeface);
            if (builder.maxWidth > 0) content.setMaxWidth(builder.maxWidth);

            popup = new PopupWindow(content, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popup.setOutsideTouchable(true);
            popup.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    boolean active = SystemClock.uptimeMillis() >= activeFrom;
                    if (event.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
                        if (active && builder.closePolicy.outside) hide();
                        return true;
                    }
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && active && builder.closePolicy.inside) hide();
                    return false;
                }
            });
        }

        public void show() {
            builder.anchor.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (builder.anchor.getWindowToken() != null) showNow();
                }
            }, builder.showDelay);
        }

        private void showNow() {
            View anchor = builder.anchor;
            int widthSpec = View.MeasureSpec.makeMeasureSpec(
                    anchor.getRootView().getWidth() > 0 ? anchor.getRootView().getWidth() : Integer.MAX_VALUE >> 2,
                    View.MeasureSpec.AT_MOST);
            content.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
            int w = content.getMeasuredWidth(), h = content.getMeasuredHeight();
            int x = (anchor.getWidth() - w) / 2, y = 0;
            switch (builder.gravity) {
                case TOP: y = -anchor.getHeight() - h; break;
                case LEFT: x = -w; y = -(anchor.getHeight() + h) / 2; break;
                case RIGHT: x = anchor.getWidth(); y = -(anchor.getHeight() + h) / 2; break;
                case CENTER: y = -(anchor.getHeight() + h) / 2; break;
                default: break;
            }
            popup.showAsDropDown(anchor, x, y, android.view.Gravity.NO_GRAVITY);
            activeFrom = SystemClock.uptimeMillis() + builder.activateDelay;
            if (builder.floatingAnimation != null) {
                float distance = builder.floatingAnimation.radius * content.getResources().getDisplayMetrics().density;
                floating = ObjectAnimator.ofFloat(content, View.TRANSLATION_Y, -distance, distance);
                floating.setDuration(builder.floatingAnimation.duration);
                floating.setRepeatCount(ValueAnimator.INFINITE);
                floating.setRepeatMode(ValueAnimator.REVERSE);
                floating.start();
            }
            if (builder.showDuration > 0) content.postDelayed(hide, builder.showDuration);
        }

        public void hide() {
            content.removeCallbacks(hide);
            if (floating != null) floating.cancel();
            if (popup.isShowing()) popup.dismiss();
        }
    }
}
