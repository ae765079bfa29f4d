/*
 * Callback contract that receives either a failure message or a string result.
 */
package com.dradera.nourish.view.login.viewer;

public interface ICodeViewer {

    void onFail(String message);

    void onSuccessCode(String data);
}
