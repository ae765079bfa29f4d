package com.dradera.nourish.utils;

import android.view.View;

/** findViewById with the cast inferred from the assignment. */
public class ViewFindUtils {

    private ViewFindUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
