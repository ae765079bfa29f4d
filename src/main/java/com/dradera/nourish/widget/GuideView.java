/*
 * Full-screen overlay added to the activity's decor view. It darkens everything except a circle or
 * rounded rectangle around a target view, and places a vertical column of guide views just below
 * or just above that target. Builder sets the target, content, direction and shape; show adds the
 * overlay once and hide removes it. The target rectangle is recomputed at every layout, so the
 * target must be set before show, and the context must be an Activity.
 */
package com.dradera.nourish.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/** an onboarding overlay over the activity: a mask with a hole around the target and the guide views beside it */
public class GuideView extends FrameLayout {

    public enum Direction {TOP, BOTTOM}

    public enum MyShape {CIRCULAR, RECTANGULAR}

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LinearLayout content;
    private final RectF targetRect = new RectF();
    private View targetView;
    private Direction direction = Direction.BOTTOM;
    private MyShape shape = MyShape.CIRCULAR;
    private int radius;

    private GuideView(Context context) {
        super(context);
        // The mask is drawn in a translucent dark colour.
        maskPaint.setColor(0xCC000000);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Clickable, so taps on the overlay are consumed instead of reaching the views underneath.
        setClickable(true);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void show() {
        // Calling show again while the overlay is already attached does nothing.
        if (getParent() != null) return;
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int[] target = new int[2], self = new int[2];
        targetView.getLocationInWindow(target);
        getLocationInWindow(self);
        // Subtracting the two window positions gives the target's rectangle in this view's own
        // coordinates.
        float l = target[0] - self[0], t = target[1] - self[1];
        targetRect.set(l, t, l + targetView.getWidth(), t + targetView.getHeight());
        // With BOTTOM the column's top sits at the target's bottom; with TOP the column's bottom
        // sits at the target's top.
        int y = (int) (direction == Direction.BOTTOM ? targetRect.bottom : targetRect.top - content.getMeasuredHeight());
        content.layout(0, y, content.getMeasuredWidth(), y + content.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        Path path = new Path();
        // Inverse winding fills everything outside the shape, leaving the target uncovered.
        path.setFillType(Path.FillType.INVERSE_WINDING);
        if (shape == MyShape.CIRCULAR) {
            // The circle's diameter is the target's longer side: a 200×80 target gives radius 100
            // around its centre.
            path.addCircle(targetRect.centerX(), targetRect.centerY(), Math.max(targetRect.width(), targetRect.height()) / 2, Path.Direction.CW);
        } else {
            path.addRoundRect(targetRect, radius, radius, Path.Direction.CW);
        }
        canvas.drawPath(path, maskPaint);
        // The mask is drawn before the children, so the guide views appear on top of it.
        super.dispatchDraw(canvas);
    }

    public static class Builder {
        private final GuideView guideView;

        private Builder(Context context) {
            guideView = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View targetView) {
            guideView.targetView = targetView;
            return this;
        }

        /**
         * The guide view is added first and the controls under it, in one vertical column.
         */
        public Builder setCustomGuideView(View guideView, View controls) {
            this.guideView.content.addView(guideView);
            this.guideView.content.addView(controls);
            return this;
        }

        public Builder setDirction(Direction direction) {
            guideView.direction = direction;
            return this;
        }

        public Builder setShape(MyShape shape) {
            guideView.shape = shape;
            return this;
        }

        public GuideView build() {
            return guideView;
        }
    }
}
