/*
 * Full-screen agreement dialog that reports the user's choice through
 * OnDialogAgreementClickListener, 1 for cancel and 2 for confirm. The layout, window size and
 * listeners are set up in onCreate, so the views exist only once the dialog is first shown. The
 * buttons set mClickHandled before dismissing, which stops the dismiss listener from also
 * reporting a cancel, so each dismissal yields one callback.
 */
package com.dradera.nourish.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.widget.AgreeSpanClickUtil;

/**
 * Describe: 登录协议弹框
 */
public class DialogAgreement extends Dialog implements View.OnClickListener {
    private Context mContext;

    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;

    public interface OnDialogAgreementClickListener {
        /**
         * @param state 1取消, 2确认
         */
        void onClickState(int state);
    }

    private OnDialogAgreementClickListener mOnDialogAgreementClickListener;

    /**
     * True from a button click until the dismiss callback that follows it; the dismiss listener
     * resets it so a later dismissal of the same dialog is reported again.
     */
    private boolean mClickHandled;

    public DialogAgreement(Context context, OnDialogAgreementClickListener l) {
        super(context, R.style.DialogTheme);
        mContext = context;
        mOnDialogAgreementClickListener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_dialog_agreement);

        // Outside touches do not close the dialog; the back key still does.
        setCanceledOnTouchOutside(false);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        // Any dismissal other than by the buttons, including by the back key, reports state 1 to the listener.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!mClickHandled && null != mOnDialogAgreementClickListener) {
                    mOnDialogAgreementClickListener.onClickState(1);
                }
                mClickHandled = false;
            }
        });

        tvContent = findViewById(R.id.agreement_dialog_tv_content);
        tvCancel = findViewById(R.id.agreement_dialog_tv_cancel);
        tvCancel.setOnClickListener(this);
        tvConfirm = findViewById(R.id.agreement_dialog_tv_confirm);
        tvConfirm.setOnClickListener(this);

        // The content view gets the agreement text from the string resource through
        // AgreeSpanClickUtil.
        AgreeSpanClickUtil.setClickTextViews(mContext, mContext.getResources().getString(R.string.module_dialog_agreement_content), tvContent, 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreement_dialog_tv_cancel: {
                // The flag is set before dismiss so the dismiss listener skips its own report and
                // the listener receives state 1 only once.
                mClickHandled = true;
                dismiss();
                mOnDialogAgreementClickListener.onClickState(1);
            }
            break;
            case R.id.agreement_dialog_tv_confirm: {
                mClickHandled = true;
                dismiss();
                mOnDialogAgreementClickListener.onClickState(2);
            }
            break;
            default:
                break;
        }
    }
}
