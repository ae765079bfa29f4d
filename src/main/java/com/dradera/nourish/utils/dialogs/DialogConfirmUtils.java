package com.dradera.nourish.utils.dialogs;

import android.content.Context;

/** The "please read the agreement first" confirm: DialogConfirmUtil's dialog with a "去阅读" button. */
public class DialogConfirmUtils {

    public interface OnConfirmCallback extends DialogConfirmUtil.OnConfirmCallback {
    }

    private DialogConfirmUtils() {
    }

    public static void showConfirmDefault(Context context, String title, String content, OnConfirmCallback callback) {
        DialogConfirmUtil.showConfirm(context, title, content, "去阅读", "取消", 0, 0, callback);
    }
}
