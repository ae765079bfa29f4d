/*
 * Draws a small badge: white 10sp centred text on a red pill-shaped background, which is one
 * GradientDrawable that the view keeps as a field.
 */
package com.dradera.nourish.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

/** a round badge on a tab; setBackgroundColor recolours it and keeps the shape */
public class MsgView extends TextView {
    /**
     * The same drawable instance is the view's background and the object that setBackgroundColor
     * edits, so changing the colour keeps the rounded outline.
     */
    private final GradientDrawable background = new GradientDrawable();

    public MsgView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // The 100dp radius is far more than half the badge's height, so the ends come out fully
        // round.
        background.setCornerRadius(100 * density);
        background.setColor(Color.RED);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        // With empty text these minimums leave a dot, e.g. 16 px across at density 2.
        setMinWidth((int) (8 * density));
        setMinHeight((int) (8 * density));
        setPadding((int) (4 * density), 0, (int) (4 * density), 0);
    }

    @Override
    public void setBackgroundColor(int color) {
        // View's own setBackgroundColor would put a plain ColorDrawable in place of this one, so
        // only the fill is changed here and the view is redrawn.
        background.setColor(color);
        invalidate();
    }
}
