/*
 * Draws a dim overlay with a clear square cut out in the middle and a pink border around it. The
 * square is recomputed from the current size on every draw.
 */
package com.dradera.nourish.view.c.ui.nourish;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay over the camera preview: dims everything outside a centred square frame for the face.
 */
public class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The side is three quarters of the shorter edge. A 1080 by 1920 view gives side 810 and a
        // frame from (135, 555) to (945, 1365).
        int w = getWidth(), h = getHeight(), side = Math.min(w, h) * 3 / 4;
        frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x60000000);
        // Two full-width bands above and below the frame, then two side strips only between its
        // top and bottom, so no area is dimmed twice.
        canvas.drawRect(0, 0, w, frame.top, paint);
        canvas.drawRect(0, frame.bottom, w, h, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, paint);
        // The outline is drawn last so it sits on top of the dimmed edges.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(0xFFFF729A);
        canvas.drawRect(frame, paint);
    }
}
