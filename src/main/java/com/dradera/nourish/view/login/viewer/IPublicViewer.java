/*
 * Minimal callback pair: a failure message or a string result.
 */
package com.dradera.nourish.view.login.viewer;

public interface IPublicViewer {

    void onFail(String message);

    void onSuccess(String data);
}
