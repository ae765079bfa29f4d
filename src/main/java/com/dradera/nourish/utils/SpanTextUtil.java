/*
 * Colors two parts of a message: the text after a fixed order phrase up to a package word, and the
 * text inside the first pair of corner brackets. setClickTextViews finds these bounds with
 * indexOf, attaches a TextClick span to each range and shows the result; when the phrase or the
 * opening bracket is missing it shows the plain text instead.
 */
package com.dradera.nourish.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dradera.nourish.R;

public class SpanTextUtil {

    /**
     * Span that only restyles its range, using a color resource and no underline; clicking it does
     * nothing.
     */
    private static class TextClick extends ClickableSpan {

        private Context mContext;
        private int mColor;
        private int mIndex;

        public TextClick(Context context, int color, int index) {
            this.mContext = context;
            this.mColor = color;
            this.mIndex = index;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(mContext, mColor));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
        }


    }

    public static void setClickTextViews(Context mContext, String allText, TextView textView) {
        int start = 0;
        int end = 0;
        int start2 = 0;
        int end2 = 0;

        if (allText != null && !"".equals(allText)) {

            start = allText.indexOf("您的订单");
            if (start != -1) {
                // Skips the four characters of the phrase so the span starts right after it; e.g.
                // the phrase at index 2 gives start 6.
                start = start + 4;
            } else {
                textView.setText(allText);
                return;
            }
            //订单的结束位置
            end = allText.indexOf("包裹");
            start2 = allText.indexOf("【");
            if (start2 != -1) {
                // Plus one so the span leaves out the opening bracket; the exclusive end at the
                // closing bracket leaves that out too.
                start2 = start2 + 1;
            } else {
                textView.setText(allText);
                return;
            }
            //订单号的结束位置
            end2 = allText.indexOf("】");
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(allText);

        builder.setSpan(new TextClick(mContext, R.color.color_1A1A1A, 1), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TextClick(mContext, R.color.color_FF583A, 2), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod makes the TextView pass taps on its text to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

}
