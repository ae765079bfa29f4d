package com.dradera.nourish.utils;

import android.app.Activity;
import android.content.Context;

/** The status-bar helpers the screens call, on top of StatusBar (statusBarHeight is StatusBar's field). */
public class StatusBarUtil extends StatusBar {

    public static int getStatusBarHeight2(Context context) {
        statusBarHeight = getStatusBarHeight(context);
        return statusBarHeight;
    }

    public static void setStatusTextColor(boolean dark, Activity activity) {
        lightStatusBar(activity, dark);
    }
}
