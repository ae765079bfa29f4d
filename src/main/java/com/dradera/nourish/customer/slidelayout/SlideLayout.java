/*
 * The menu is laid out past the content's right edge and revealed by scrolling the whole layout
 * horizontally, with scrollX kept between 0 (closed) and the menu width (open). Horizontal moves
 * beyond the touch slop are intercepted from the children, drags scroll the view directly, and on
 * release setOpen animates to the nearer end through the Scroller, which computeScroll steps frame
 * by frame.
 */
package com.dradera.nourish.customer.slidelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/** A swipe-to-reveal row: the first child is the content, the second the menu laid out to its right. */
public class SlideLayout extends FrameLayout {
    private final Scroller scroller;
    private final int touchSlop;
    private float downX, lastX;
    private boolean dragging;

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int menuWidth() {
        // With no second child the width is 0, so the row can neither be dragged nor opened.
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            View content = getChildAt(0);
            View menu = getChildAt(1);
            // The menu keeps the vertical bounds FrameLayout gave it; only its horizontal position
            // changes.
            menu.layout(content.getRight(), menu.getTop(), content.getRight() + menu.getMeasuredWidth(), menu.getBottom());
        }
    }

    public void setOpen(boolean open, boolean animate) {
        int target = open ? menuWidth() : 0;
        // Stopping any running animation first keeps an earlier one from fighting the new target.
        scroller.forceFinished(true);
        if (animate) {
            scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0);
            invalidate();
        } else {
            scrollTo(target, 0);
        }
    }

    public void close() {
        setOpen(false, true);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Once dragging starts, ancestors are asked not to intercept the rest of the
                    // gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The finger's movement since the last event is added to scrollX and clamped to
                // 0..menuWidth, e.g. a 200 px menu, scrollX 150 and an 80 px move left give 200,
                // not 230.
                int x = Math.max(0, Math.min(menuWidth(), getScrollX() + (int) (lastX - ev.getX())));
                scrollTo(x, 0);
                lastX = ev.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // The row opens when more than half the menu is showing: with a 200 px menu, 120
                // opens and 100 closes.
                setOpen(getScrollX() > menuWidth() / 2, true);
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
