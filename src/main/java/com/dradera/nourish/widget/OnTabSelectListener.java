/*
 * Tab taps, split by whether the tapped position was already current.
 */
package com.dradera.nourish.widget;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
