/*
 * Wraps AlertDialog.Builder: showConfirmDefault uses the default labels with theme colours, while
 * showConfirm takes labels and colours, where an empty label falls back to the default and a
 * colour of 0 leaves the button as it is.
 */
package com.dradera.nourish.utils.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

/** A confirm dialog: confirm calls onSuccess, cancel (button, back or outside tap) calls onFail. */
public class DialogConfirmUtil {

    public interface OnConfirmCallback {
        void onSuccess(String msg);

        void onFail(String errMsg);
    }

    private DialogConfirmUtil() {
    }

    public static void showConfirmDefault(Context context, String title, String content, OnConfirmCallback callback) {
        showConfirm(context, title, content, "确定", "取消", 0, 0, callback);
    }

    public static void showConfirm(Context context, String title, String content, String confirmText, String cancelText,
                                   int confirmColor, int cancelColor, OnConfirmCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setPositiveButton(TextUtils.isEmpty(confirmText) ? "确定" : confirmText, (d, w) -> callback.onSuccess(""))
                .setNegativeButton(TextUtils.isEmpty(cancelText) ? "取消" : cancelText, (d, w) -> callback.onFail(""))
                .setOnCancelListener(d -> callback.onFail(""));
        // With empty content the dialog shows only its title and buttons.
        if (!TextUtils.isEmpty(content)) {
            builder.setMessage(content);
        }
        // Colours are set after show because getButton returns the buttons only once the dialog
        // has been created.
        AlertDialog dialog = builder.show();
        if (confirmColor != 0) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(confirmColor);
        }
        if (cancelColor != 0) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(cancelColor);
        }
    }
}
