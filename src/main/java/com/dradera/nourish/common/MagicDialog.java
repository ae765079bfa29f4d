/*
 * Loading dialog with the same layout, style and behavior as LoadingDialog: not cancelable, with
 * an optional message and an icon that starts rotating at constant speed on construction and stops
 * on dismissal. The title constructor delegates to the theme constructor and sets the message
 * afterwards.
 */
package com.dradera.nourish.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.R;

/**
 * 加载对话框
 */

public class MagicDialog extends Dialog {

    private String mTitle;
    private TextView mTvMsg;

    private ImageView mIvLoading;
    private ImageView iv_icon_loading;
    private Animation operatingAnim;

    public MagicDialog(Context context) {
        this(context, R.style.LoadingDialog);
    }

    public MagicDialog(Context context, String titles) {
        this(context, R.style.LoadingDialog);
        this.mTitle = titles;
        // The title is applied here because mTitle is still null during the delegated
        // constructor's own check.
        if (!TextUtils.isEmpty(mTitle))
            mTvMsg.setText(mTitle);
    }

    public MagicDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_loading);
        // Back presses are ignored, so callers must dismiss the dialog themselves.
        setCancelable(false);
        mTvMsg = (TextView) findViewById(R.id.tv_msg);
        if (!TextUtils.isEmpty(mTitle))
            mTvMsg.setText(mTitle);

        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        iv_icon_loading = (ImageView) findViewById(R.id.iv_icon_loading);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing the animation on dismiss means a re-shown instance stays still until
                // startAnimation is called.
                stopAnimation();
            }
        });

        imgAnimation();
    }

    public void setMsg(String msg) {
        mTvMsg.setText(msg);
    }

    private void imgAnimation() {
        // Linear interpolation keeps the rotation speed even; the animation is loaded with the
        // application context.
        operatingAnim = AnimationUtils.loadAnimation(NourishApplication.getInstance(), R.anim.rotate_tip);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        startAnimation();
    }

    public void startAnimation() {
        if (operatingAnim != null)
            iv_icon_loading.startAnimation(operatingAnim);
    }

    public void stopAnimation() {
        iv_icon_loading.clearAnimation();
    }

}
