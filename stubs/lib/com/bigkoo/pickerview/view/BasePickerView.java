// Stand-in for Android-PickerView's BasePickerView: a dialog (bottom panel unless isDialog) with cancel/submit and wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    protected final PickerOptions options;
    private final Dialog dialog;
    private final LinearLayout wheels;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.addView(button(options.cancelText, options.cancelColor, false));
        bar.addView(new View(options.context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(button(options.submitText, options.submitColor, true));
        wheels = new LinearLayout(options.context);
        root.addView(bar);
        root.addView(wheels);
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
    }

    private TextView button(String text, int color, boolean submit) {
        TextView b = new TextView(options.context);
        b.setText(text);
        b.setTextColor(color);
        b.setTextSize(16);
        b.setPadding(40, 30, 40, 30);
        b.setOnClickListener(v -> {
            if (submit) onSubmit(v);
            dialog.dismiss();
        });
        return b;
    }

    protected WheelView addWheel() {
        WheelView w = new WheelView(options.context);
        wheels.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return w;
    }

    protected abstract void onSubmit(View v);

    /**
     * This stub always shows a Dialog, pinned to the bottom at full width unless isDialog, whereas
     * Android-PickerView's non-dialog picker is added as a view on the activity's decor view.
     */
    public void show() {
        Window window = dialog.getWindow();
        if (!options.isDialog) window.setGravity(Gravity.BOTTOM);
        dialog.show();
        if (!options.isDialog) window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
