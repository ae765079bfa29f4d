/*
 * Turns a text into tappable, recolored links over its two fixed bracketed markers, each opening
 * FuWuActivity with a different type extra. setClickTextViews finds where each marker sits and
 * attaches a TextClick span to it. Each span colors its range without an underline and starts the
 * activity when tapped.
 */
package com.dradera.nourish.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dradera.nourish.R;
import com.dradera.nourish.view.c.ui.nourish.FuWuActivity;

public class AgreeSpanClickUtil {

    public static void setClickTextViews(Context mContext, String texts, TextView textView, int type) {
        int positionSY = 0;
        int positionSYEnd = 0;
        int positionYL = 0;
        int positionYLEnd = 0;
        // An empty text leaves every position at 0, so both spans become zero-length ranges at the
        // start.
        if(!(texts == null || "".equals(texts))) {
            positionSY = texts.indexOf("《用户协议》");
            // Each marker is six characters including its brackets, so end is start plus 6; a
            // marker found at index 10 spans indexes 10 to 16.
            positionSYEnd = positionSY + 6;
            positionYL = texts.indexOf("《隐私政策》");
            positionYLEnd = positionYL + 6;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(texts);
        //设置要点击的字体内容的颜色
        builder.setSpan(new TextClick(mContext, R.color.module_dialog_highlighted_color, 1), positionSY, positionSYEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TextClick(mContext, R.color.module_dialog_highlighted_color, 2), positionYL, positionYLEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to its ClickableSpans, so
        // onClick would never fire.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private static class TextClick extends ClickableSpan {

        private Context mContext;
        private int mColor, mIndex;

        public TextClick(Context mContexts, int colors, int mIndexs) {
            mContext = mContexts;
            mColor = colors;
            mIndex = mIndexs;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // The color argument is a resource id, resolved against the stored context every time
            // the span is drawn.
            ds.setColor(ContextCompat.getColor(mContext, mColor));
            //去除默认的下划线
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // Index 1 opens FuWuActivity with type "2" and index 2 with type "3"; any other index
            // does nothing.
            if (mIndex == 1) {
                mContext.startActivity(new Intent(mContext, FuWuActivity.class).putExtra("type", "2"));
            } else if (mIndex == 2) {
                mContext.startActivity(new Intent(mContext, FuWuActivity.class).putExtra("type", "3"));
            }

        }
    }

}
