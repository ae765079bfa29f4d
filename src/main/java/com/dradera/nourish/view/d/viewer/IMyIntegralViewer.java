/*
 * Callback pair: either a failure message or a single loaded MyIntegralBean.
 */
package com.dradera.nourish.view.d.viewer;

import com.dradera.nourish.view.d.bean.MyIntegralBean;

public interface IMyIntegralViewer {

    void onFail(String msg);

    void onSuccessMyIntegral(MyIntegralBean myIntegralBean);

}
