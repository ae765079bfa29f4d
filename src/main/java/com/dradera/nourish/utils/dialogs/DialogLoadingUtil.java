package com.dradera.nourish.utils.dialogs;

import android.content.Context;

import com.dradera.nourish.common.LoadingDialog;

/** One app-wide loading dialog: showLoading replaces any earlier one, hidn closes it; both are safe to call any time. */
public class DialogLoadingUtil {
    private static LoadingDialog dialog;

    private DialogLoadingUtil() {
    }

    public static void showLoading(Context context) {
        hidn();
        try {
            dialog = new LoadingDialog(context);
            dialog.show();
        } catch (RuntimeException e) {
            dialog = null;
        }
    }

    public static void hidn() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException ignored) {
            }
            dialog = null;
        }
    }
}
