/*
 * Callback pair: either a failure message or a QQBean delivered through onSuccesswxqqbang.
 */
package com.dradera.nourish.view.d.viewer;

import com.dradera.nourish.view.d.bean.QQBean;

public interface IwxqqbangViewer {

    void onFail(String msg);

    void onSuccesswxqqbang(QQBean qqBean);

}
