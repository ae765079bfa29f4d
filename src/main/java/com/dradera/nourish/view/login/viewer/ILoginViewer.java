/*
 * Callback contract with one failure path and three success paths, each delivering a LoginBean.
 */
package com.dradera.nourish.view.login.viewer;

import com.dradera.nourish.view.login.bean.LoginBean;

public interface ILoginViewer {

    void onFail(String message);

    void onSuccessLoginPhone(LoginBean data);

    void onSuccessWeChat(LoginBean data);

    void onSuccessQQ(LoginBean data);
}
