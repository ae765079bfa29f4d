/*
 * Returns the text as a SpannableString with every non-overlapping occurrence of the keyword
 * coloured. Empty text returns an empty string, and an empty keyword returns the text uncoloured.
 */
package com.dradera.nourish.widget;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/** colours every occurrence of a search keyword in a text */
public class FindUtil {

    public static CharSequence findSearch(int color, String text, String keyword) {
        if (TextUtils.isEmpty(text)) return "";
        SpannableString s = new SpannableString(text);
        if (TextUtils.isEmpty(keyword)) return s;
        // Searching resumes after the end of each match, so matches never overlap: keyword "aa" in
        // "aaaa" colours two spans, at 0 and at 2.
        for (int i = text.indexOf(keyword); i >= 0; i = text.indexOf(keyword, i + keyword.length())) {
            s.setSpan(new ForegroundColorSpan(color), i, i + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }
}
