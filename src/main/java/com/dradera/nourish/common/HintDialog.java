/*
 * Hint dialog built from the hint layout with the loading dialog style by default. It is not
 * cancelable, so neither the back key nor an outside touch closes it; only the close icon
 * dismisses it.
 */
package com.dradera.nourish.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dradera.nourish.R;

/**
 * 提示对话框
 */

public class HintDialog extends Dialog {

    private ImageView ivClose;

    public HintDialog(Context context) {
        this(context, R.style.LoadingDialog);
    }

    public HintDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_hint);
        setCancelable(false);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


}
