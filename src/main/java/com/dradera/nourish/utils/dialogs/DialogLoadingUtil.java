package com.dradera.nourish.utils.dialogs;

import android.content.Context;

import com.dradera.nourish.common.LoadingDialog;

/** One app-wide loading dialog: showLoading replaces any earlier one, hidn closes it. */
public class DialogLoadingUtil {
    private static LoadingDialog dialog;

    private DialogLoadingUtil() {
    }

    public static void showLoading(Context context) {
        hidn();
        dialog = new LoadingDialog(context);
        dialog.show();
    }

    public static void hidn() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
