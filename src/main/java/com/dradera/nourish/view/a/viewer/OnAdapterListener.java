/*
 * Single-method callback that hands one int position to its listener.
 */
package com.dradera.nourish.view.a.viewer;

public interface OnAdapterListener {
    void onCallback(int position);
}
