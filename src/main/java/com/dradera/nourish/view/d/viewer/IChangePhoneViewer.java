/*
 * Callback pair: either a failure message or success carrying an integer code.
 */
package com.dradera.nourish.view.d.viewer;

public interface IChangePhoneViewer {
    void onFail(String msg);

    void onSuccessChangePhone(int code);
}
