package com.dradera.nourish.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.dradera.nourish.NourishApplication;

/** Toasts on the application context; a new message replaces the one still showing. */
public class ToastUtils {
    private static Toast toast;

    private ToastUtils() {
    }

    public static void showToastApplication(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = ToastUtil.show(NourishApplication.getInstance(), msg);
    }
}
