/*
 * Once the scroll view is at its top or bottom, the first child is dragged through translationY at
 * half the finger's speed. Events are consumed while it is displaced, so the scroll itself does
 * not move, and it animates back to zero over 300 ms when the finger lifts or the gesture is
 * cancelled.
 */
package com.dradera.nourish.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/** A ScrollView whose content follows the finger past the top or bottom and springs back on release. */
public class ElasticScrollView extends ScrollView {
    /**
     * -1 marks that no DOWN has been seen, so the first MOVE after it adds no offset.
     */
    private float lastY = -1;

    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View inner = getChildAt(0);
        if (inner == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                float dy = lastY < 0 ? 0 : (y - lastY) / 2;
                lastY = y;
                float t = inner.getTranslationY();
                boolean atTop = getScrollY() <= 0;
                boolean atBottom = getScrollY() >= inner.getHeight() - getHeight();
                if (t != 0 || (atTop && dy > 0) || (atBottom && dy < 0)) {
                    float next = t + dy;
                    // A move back past the rest position stops at zero, e.g. t = 30 and dy = -40
                    // give 0 instead of -10, and the event then goes on to the normal scroll.
                    if ((t > 0 && next < 0) || (t < 0 && next > 0)) {
                        next = 0;
                    }
                    inner.setTranslationY(next);
                    if (next != 0) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (inner.getTranslationY() != 0) {
                    inner.animate().translationY(0).setDuration(300).start();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
