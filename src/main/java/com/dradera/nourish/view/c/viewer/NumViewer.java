/*
 * Callback contract for a screen: either a number given as a string or a failure message.
 */
package com.dradera.nourish.view.c.viewer;

public interface NumViewer {
    void onSuccessHome(String mNum);

    void onFail(String msg);
}
