/*
 * Callback contract reporting a failure, a LoginBean result, or a string result.
 */
package com.dradera.nourish.view.login.viewer;

import com.dradera.nourish.view.login.bean.LoginBean;

public interface ILoginsViewer {

    void onFail(String message);

    void onSuccess(LoginBean data);

    void onpassSuccess(String data);
}
