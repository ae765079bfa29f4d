package com.dradera.nourish.widget;

/** state: 1 playing, 2 paused, 3 completed */
public interface OnVideoStateListener {
    void OnVideoState(int state);
}
