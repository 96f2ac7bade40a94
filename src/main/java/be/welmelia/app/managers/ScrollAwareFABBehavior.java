/*
 * Hides a floating action button while content scrolls down and brings it back when content
 * scrolls up, as a CoordinatorLayout behavior. It takes part only in purely vertical nested
 * scrolls. The sign of the vertical distance the scrolling view consumed on each step picks the
 * direction of the slide.
 */
package be.welmelia.app.managers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior
{
    /**
     * CoordinatorLayout builds behaviors named in layout XML through this (Context, AttributeSet)
     * constructor; both arguments are ignored here.
     */
    public ScrollAwareFABBehavior(Context ctx, AttributeSet attrs)
    {
        super();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes)
    {
        // This is an equality test, not a bit test, so a scroll that reports both axes is declined
        // and the button gets no scroll events for it.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed)
    {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);

        // When dyConsumed is zero, the button stays where it is.
        if(dyConsumed > 0)
        {
            // scrolling down: slide the FAB out below the bottom edge
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            int fabBottomMargin = lp.bottomMargin;

            // Moves the button down by its height plus its bottom margin so it fully clears the
            // edge; for example, a height of 56 and a margin of 16 gives a shift of 72 px. Each
            // scroll step restarts the animation toward the same target.
            child.animate().translationY(child.getHeight() + fabBottomMargin).setInterpolator(new LinearInterpolator()).start();
        }
        else if(dyConsumed < 0)
        {
            // scrolling up
            child.animate().translationY(0).setInterpolator(new LinearInterpolator()).start();
        }
    }

}
