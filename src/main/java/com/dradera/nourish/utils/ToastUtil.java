package com.dradera.nourish.utils;

import android.content.Context;
import android.widget.Toast;

/** Shows a short toast and returns it, so that the caller can cancel it later. */
public class ToastUtil {

    private ToastUtil() {
    }

    public static Toast show(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg == null ? "" : msg, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }
}
