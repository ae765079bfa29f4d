/*
 * Callbacks for a failure message, a loaded MyInforBean, and a no-argument success named
 * onSuccesssmlogin.
 */
package com.dradera.nourish.view.d.viewer;

import com.dradera.nourish.view.d.bean.MyInforBean;

public interface IMyInforViewer {

    void onFail(String msg);

    void onSuccessMyInfor(MyInforBean myInforBean);
    void onSuccesssmlogin();
}
