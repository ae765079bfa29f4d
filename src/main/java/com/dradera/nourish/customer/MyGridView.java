package com.dradera.nourish.customer;

import android.content.Context;
import android.util.AttributeSet;

import com.dradera.nourish.widget.NoScrollGridView;

/** A GridView that shows all its rows, for use inside a scrolling page. */
public class MyGridView extends NoScrollGridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
