package com.dradera.nourish.widget;

import android.content.Context;
import android.util.AttributeSet;

/** the segmented tab bar of SegmentTabLayout under the name its screen uses */
public class SegmentTabLayouts extends SegmentTabLayout {

    public SegmentTabLayouts(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
