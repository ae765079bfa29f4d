/*
 * Builds its content in code instead of from a layout: a vertical, centred box with 20 dp padding
 * and a white background rounded at 10 dp, holding a black 16 sp message line and a blue line
 * below it that dismisses the dialog when tapped.
 */
package com.dradera.nourish.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.utils.Utils;

/** 领取优惠券提示对话框 */

public class CallDialog extends Dialog {

    public CallDialog(Context context) {
        // Without a theme argument the LoadingDialog style is used.
        this(context, R.style.LoadingDialog);
    }

    public CallDialog(Context context, int themeResId) {
        super(context, themeResId);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        int pad = Utils.dpToPx(20);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(Utils.dpToPx(10));
        root.setBackground(bg);
        TextView tvMsg = new TextView(context);
        tvMsg.setText("领取成功");
        tvMsg.setTextSize(16);
        tvMsg.setTextColor(Color.BLACK);
        root.addView(tvMsg);
        TextView tvClose = new TextView(context);
        tvClose.setText("知道了");
        tvClose.setTextColor(Color.parseColor("#4081F1"));
        // The close line gets the side padding and half of it above but none below, which sets it
        // apart from the message.
        tvClose.setPadding(pad, pad / 2, pad, 0);
        tvClose.setOnClickListener(v -> dismiss());
        root.addView(tvClose);
        setContentView(root);
        setCanceledOnTouchOutside(true);
    }
}
