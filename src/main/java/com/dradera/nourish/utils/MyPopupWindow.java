/*
 * Adds nothing to SupportPopupWindow, so it gets the same drop-down height adjustment on API 24
 * and later.
 */
package com.dradera.nourish.utils;

import android.view.View;

import com.dradera.nourish.customer.SupportPopupWindow;

/** The full-screen popup of SelectGridPopup. */
public class MyPopupWindow extends SupportPopupWindow {

    public MyPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
