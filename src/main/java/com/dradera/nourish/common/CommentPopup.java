/*
 * Bottom-anchored text input dialog. The constructor inflates the input layout, sizes the dialog
 * to the screen width, focuses the field and asks SoftKeyboardUtil to show the keyboard. show()
 * displays the dialog, and the confirm button passes the trimmed text to the registered listener
 * and closes it.
 */
package com.dradera.nourish.common;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dradera.nourish.R;
import com.dradera.nourish.widget.SoftKeyboardUtil;

/**
 * 内容输入对话框
 */

public class CommentPopup {

    private Activity context;
    private Dialog dialog;
    public EditText etInput;
    private TextView tvComfirm;
    private int smooth;
    private OnInputComfirmListener onInputComfirmListener;

    public CommentPopup(Activity context, String hint) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_comment, null);
        etInput = (EditText) view.findViewById(R.id.et_input);
        etInput.setFocusable(true);
        etInput.setFocusableInTouchMode(true);
        etInput.requestFocus();
        etInput.setHint(hint);
        tvComfirm = (TextView) view.findViewById(R.id.tv_comfirm);
        dialog = new Dialog(context, R.style.PopupDialog);
        dialog.setContentView(view);
        // Touching outside dismisses the dialog without calling the listener.
        dialog.setCanceledOnTouchOutside(true);


        // 获取Dialog布局参数（设置大小宽度）
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        Point outSize = new Point();
        d.getSize(outSize);

        dialogWindow.setGravity(Gravity.BOTTOM);
        // The width is the full pixel width of the default display.
        lp.width = outSize.x; // 宽度设置为屏幕宽度
        dialog.getWindow().setAttributes(lp);
        // ADJUST_PAN shifts the window when the keyboard opens instead of resizing it.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm does nothing, and the dialog stays open, when no listener is set or the
                // text is blank after trimming; "  hi " is delivered as "hi".
                if (onInputComfirmListener != null&&!TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    onInputComfirmListener.onInputComfirm(etInput.getText().toString().trim());
                    dialog.dismiss();
                }
            }
        });

        SoftKeyboardUtil.showInput(etInput, context);

    }

    public void setOnInputComfirmListener(OnInputComfirmListener onInputComfirmListener) {
        this.onInputComfirmListener = onInputComfirmListener;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Receives the trimmed, non-empty text when confirm is pressed.
     */
    public interface OnInputComfirmListener {
        void onInputComfirm(String content);
    }

}
