/*
 * Horizontal adapter-backed list that keeps child views only for visible positions and reuses the
 * ones it removes. Scroll gestures and flings add to pendingDx and request a layout. onLayout
 * applies that offset, and fill drops children that have left either edge and adds adapter views
 * at the edges until the width is covered. firstPosition is the adapter position of child 0 and
 * displayOffset is that child's left x, usually zero or negative. A data change clears all
 * children, and they are rebuilt at the next layout.
 */
package com.dradera.nourish.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;

/** a horizontally scrolling list that recycles its item views */
public class HorizontalListView extends AdapterView<ListAdapter> {
    /**
     * Pool of removed views handed back to adapter.getView as convertView. The pool does not
     * separate view types.
     */
    private final LinkedList<View> recycled = new LinkedList<>();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private ListAdapter adapter;
    private int firstPosition;
    private int displayOffset;
    /**
     * Pixels scrolled since the last layout; a positive value moves the content left.
     */
    private int pendingDx;
    private int lastFlingX;
    private boolean dataChanged;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Only sets a flag, so the actual rebuild happens inside onLayout.
            dataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch down stops any running fling.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Stops the parent from taking over the drag once scrolling starts.
                getParent().requestDisallowInterceptTouchEvent(true);
                scrollByPixels((int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastFlingX = 0;
                // The scroller starts at 0 and runs against the velocity, so a leftward fling
                // raises x and moves the content left. The wide bounds make the fling unbounded
                // here; onLayout clamps at the list ends.
                scroller.fling(0, 0, (int) -velocityX, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2, 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Hit test uses x only. The clicked position is firstPosition plus the child's
                    // index.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        int position = firstPosition + i;
                        performItemClick(child, position, adapter.getItemId(position));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        // A new adapter always starts at the first item with no offset.
        firstPosition = 0;
        displayOffset = 0;
        dataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    private void scrollByPixels(int dx) {
        pendingDx += dx;
        requestLayout();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Turns the scroller's absolute x into a per-frame delta: x going 0, 40, 70 scrolls by
            // 40 and then by 30.
            scrollByPixels(scroller.getCurrX() - lastFlingX);
            lastFlingX = scroller.getCurrX();
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A non-short-circuit OR, so every event reaches both the gesture detector and normal
        // dispatch.
        return gestureDetector.onTouchEvent(ev) | super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // When the height is not fixed, the first item is measured to size the height, and its
        // view goes back into the pool for reuse.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && adapter != null && adapter.getCount() > 0) {
            View child = adapter.getView(0, recycled.poll(), this);
            measure(child);
            recycled.add(child);
            setMeasuredDimension(getMeasuredWidth(), resolveSize(child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (adapter == null) return;
        if (dataChanged) {
            dataChanged = false;
            while (getChildCount() > 0) recycle(0);
            if (firstPosition >= adapter.getCount()) {
                firstPosition = 0;
                displayOffset = 0;
            }
        }
        // A positive pendingDx moves the items left.
        displayOffset -= pendingDx;
        pendingDx = 0;
        int width = getWidth();
        int count = adapter.getCount();
        fill(width, count);
        // Keeps the first item from being pulled right of the left edge.
        if (firstPosition == 0 && displayOffset > 0) displayOffset = 0;
        int end = displayOffset;
        for (int i = 0; i < getChildCount(); i++) end += getChildAt(i).getMeasuredWidth();
        // When the last item is showing but ends short of the width, the list shifts right to
        // align its end, for example +50 for width 300 and end 250. A second fill then covers the
        // gap on the left, and the clamp keeps a short list left-aligned.
        if (firstPosition + getChildCount() == count && end < width) {
            displayOffset += width - end;
            fill(width, count);
            if (firstPosition == 0 && displayOffset > 0) displayOffset = 0;
        }
        int x = displayOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    private void fill(int width, int count) {
        // Drops leading children that are fully left of 0. With offset -130 and a first child 100
        // wide, the offset becomes -30 and firstPosition moves up by one.
        while (getChildCount() > 0 && displayOffset + getChildAt(0).getMeasuredWidth() <= 0) {
            displayOffset += getChildAt(0).getMeasuredWidth();
            recycle(0);
            firstPosition++;
        }
        int right = displayOffset;
        for (int i = 0; i < getChildCount(); i++) right += getChildAt(i).getMeasuredWidth();
        // Drops trailing children whose left edge is at or past the width.
        while (getChildCount() > 0 && right - getChildAt(getChildCount() - 1).getMeasuredWidth() >= width) {
            right -= getChildAt(getChildCount() - 1).getMeasuredWidth();
            recycle(getChildCount() - 1);
        }
        // Appends at the end (index -1) until the width is covered or the adapter runs out.
        while (right < width && firstPosition + getChildCount() < count) {
            right += add(firstPosition + getChildCount(), -1);
        }
        // Prepends earlier items while a gap is open on the left, moving the offset left by each
        // new width.
        while (displayOffset > 0 && firstPosition > 0) {
            firstPosition--;
            displayOffset -= add(firstPosition, 0);
        }
    }

    private int add(int position, int index) {
        View child = adapter.getView(position, recycled.poll(), this);
        LayoutParams params = child.getLayoutParams();
        // A view without params gets wrap-content width and match-parent height.
        if (params == null) params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // addViewInLayout adds the child without requesting another layout while onLayout is
        // running.
        addViewInLayout(child, index, params, true);
        measure(child);
        return child.getMeasuredWidth();
    }

    private void measure(View child) {
        LayoutParams params = child.getLayoutParams();
        // Before the first layout the height is 0, so children are then measured with an
        // unspecified height.
        int height = getHeight() > 0 ? getHeight() - getPaddingTop() - getPaddingBottom() : 0;
        // Width is exact only for a positive fixed width; otherwise the child picks its own width.
        int widthSpec = params != null && params.width > 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = height > 0 ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(widthSpec, heightSpec);
    }

    private void recycle(int index) {
        recycled.add(getChildAt(index));
        // The view joins the pool before it is detached, so the next add can reuse it.
        removeViewInLayout(getChildAt(index));
    }
}
