/*
 * Callback pair: either a failure message or a success that carries no data.
 */
package com.dradera.nourish.view.d.viewer;

public interface ISetPasswViewer {
    void onFail(String msg);

    void onSuccessSetPassw();
}
