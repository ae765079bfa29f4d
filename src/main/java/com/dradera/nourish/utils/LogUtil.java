/*
 * Both methods write under the tag nourish, at info and debug level, and a null message is logged
 * as the text null; LEVEL starts false and can be changed at runtime.
 */
package com.dradera.nourish.utils;

import android.util.Log;

/** Development log, written only while LEVEL is true. */
public class LogUtil {
    private static final String TAG = "nourish";
    public static boolean LEVEL = false;

    private LogUtil() {
    }

    public static void iYx(String msg) {
        if (LEVEL) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        if (LEVEL) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
