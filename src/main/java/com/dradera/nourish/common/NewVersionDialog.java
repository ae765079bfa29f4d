/*
 * Shows a non-cancellable two-button dialog built from the dialog_newverstion layout. Tapping
 * either button first calls the matching OnConfirmListener method, if one has been set, and then
 * dismisses the dialog. With no listener set, both buttons still close it.
 */
package com.dradera.nourish.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dradera.nourish.R;

public class NewVersionDialog extends Dialog implements View.OnClickListener {
    public TextView tvCancel, tvConfirm;
    private NewVersionDialog.OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(NewVersionDialog.OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public NewVersionDialog(Context context, boolean needClose) {
        super(context, R.style.LoadingDialog);
        setContentView(R.layout.dialog_newverstion);
        // With cancel disabled, back presses and outside touches leave the dialog open, so the two
        // buttons are the only ways to close it.
        setCancelable(false);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (onConfirmListener != null) onConfirmListener.onCancel();
                dismiss();break;
            case R.id.tv_confirm:
                if (onConfirmListener != null) onConfirmListener.onConfirm();
                dismiss();
                break;
        }
    }

    public interface OnConfirmListener {
        void onCancel();

        void onConfirm();

    }
}
