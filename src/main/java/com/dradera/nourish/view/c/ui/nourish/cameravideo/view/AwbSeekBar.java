/*
 * A plain SeekBar subclass with only the XML constructor, so layouts can declare it and it behaves
 * exactly as a SeekBar.
 */
package com.dradera.nourish.view.c.ui.nourish.cameravideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * SeekBar for the white-balance setting.
 */
public class AwbSeekBar extends SeekBar {

    public AwbSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
