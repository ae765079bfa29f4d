/*
 * Callback contract with one failure path and two success paths that each carry a string.
 */
package com.dradera.nourish.view.login.viewer;

public interface IRegisterViewer {

    void onFail(String message);

    void onSuccessRegister1(String data);

    void onSuccessRegister2(String data);

}
