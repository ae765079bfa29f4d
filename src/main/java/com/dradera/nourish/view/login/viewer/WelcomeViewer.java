/*
 * Callback pair that delivers either a failure message or a string result.
 */
package com.dradera.nourish.view.login.viewer;

public interface WelcomeViewer {

    void onFail(String message);

    void onSuccessStartVideo(String data);

}
