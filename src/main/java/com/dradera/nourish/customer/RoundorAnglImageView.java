/*
 * Image view that clips its drawing to a rectangle whose four corners are rounded to separate
 * sizes. init reads the radii from XML attributes once, and onLayout caches the view's size.
 * onDraw builds the corner path from both, then lets the image view draw inside that clip, so
 * nothing is clipped before the first layout.
 */
package com.dradera.nourish.customer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.dradera.nourish.R;

public class RoundorAnglImageView extends androidx.appcompat.widget.AppCompatImageView {
    private PaintFlagsDrawFilter pfd;

    float width;
    float height;
    private int defaultRadius = 0;

    private int radius;
    private int leftTopRadius;
    private int rightTopRadius;
    private int rightBottomRadius;
    private int leftBottomRadius;

    public RoundorAnglImageView(Context context) {
        super(context);
        init(context, null);
    }


    public RoundorAnglImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundorAnglImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Below API 18, Canvas.clipPath is not supported with hardware acceleration, so the view
        // switches to a software layer there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        pfd = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Custom_Round_Image_View);
        radius = typedArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_rai_radius, defaultRadius);
        leftTopRadius = typedArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_rai_left_top_radius, defaultRadius);
        rightTopRadius = typedArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_rai_right_top_radius, defaultRadius);
        rightBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_rai_right_bottom_radius, defaultRadius);
        leftBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_rai_left_bottom_radius, defaultRadius);
        // A corner left at zero or unset falls back to rai_radius. For example, rai_radius 16px
        // with only rai_left_top_radius set to 8px gives 8, 16, 16, 16. A corner cannot be made
        // square while rai_radius is non-zero.
        if (defaultRadius == leftTopRadius) leftTopRadius = radius;
        if (defaultRadius == rightTopRadius) rightTopRadius = radius;
        if (defaultRadius == rightBottomRadius) rightBottomRadius = radius;
        if (defaultRadius == leftBottomRadius) leftBottomRadius = radius;
        typedArray.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip needs room for the larger corner on each side. Radii 20, 30, 10, 10 (left-top,
        // right-top, right-bottom, left-bottom) give widthMin 20 + 30 = 50 and heightMin 30 + 10 =
        // 40.
        int widthMin = Math.max(leftTopRadius, leftBottomRadius) + Math.max(rightTopRadius, rightBottomRadius);
        int heightMin = Math.max(leftTopRadius, rightTopRadius) + Math.max(leftBottomRadius, rightBottomRadius);
        // Width may equal widthMin, but height must exceed heightMin. A 50 by 40 view with those
        // radii draws unclipped, as does any view before layout sets a non-zero size.
        if (width >= widthMin && height > heightMin) {
            Path path = new Path();
            path.moveTo(leftTopRadius, 0);
            path.lineTo(width - rightTopRadius, 0);
            // Each corner is a quadratic curve whose control point sits at the rectangle corner,
            // which approximates a circular arc but does not match it exactly.
            path.quadTo(width, 0, width, rightTopRadius);
            path.lineTo(width, height - rightBottomRadius);
            path.quadTo(width, height, width - rightBottomRadius, height);
            path.lineTo(leftBottomRadius, height);
            path.quadTo(0, height, 0, height - leftBottomRadius);
            path.lineTo(0, leftTopRadius);
            path.quadTo(0, 0, leftTopRadius, 0);
            canvas.setDrawFilter(pfd);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

}
