/*
 * Before the drop-down is shown on API 24 and later, its height is reset to the screen height
 * minus the bottom of the anchor's visible area; for example, a 1920 px screen and an anchor
 * ending at 300 px give 1620 px.
 */
package com.dradera.nourish.customer;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/** A PopupWindow whose full-height drop-down stays below its anchor on Android 7.0 and later. */
public class SupportPopupWindow extends PopupWindow {

    public SupportPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            setHeight(anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom);
        }
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }
}
