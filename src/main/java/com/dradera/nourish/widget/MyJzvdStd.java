/*
 * Passes three of the base player's state callbacks on to one optional listener, as numeric codes.
 * Each code is sent only after the base class's own handling returns.
 */
package com.dradera.nourish.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/** JzvdStd that reports playing (1), paused (2) and completed (3) */
public class MyJzvdStd extends JzvdStd {
    /**
     * Null until it is set. While it is null, report drops the state, and state changes from
     * before the listener was set are not sent later.
     */
    private OnVideoStateListener onVideoStateListener;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVideoStateListener(OnVideoStateListener onVideoStateListener) {
        this.onVideoStateListener = onVideoStateListener;
    }

    private void report(int state) {
        if (onVideoStateListener != null) onVideoStateListener.OnVideoState(state);
    }

    @Override
    public void onStatePlaying() {
        // The base handling runs first, so the listener is called after the player has processed
        // the change.
        super.onStatePlaying();
        report(1);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        report(2);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        report(3);
    }
}
