/*
 * Callback for a view to receive a PaySubmit1Bean, a string result for an order submit, or a
 * failure message.
 */
package com.dradera.nourish.view.a.viewer;

import com.dradera.nourish.view.a.bean.PaySubmit1Bean;

public interface IPaySubmit1Viewer {
    void onSuccessPaySubmit1(PaySubmit1Bean dataList);
    void onSuccessSubmit1Order(String dataList);
    void onFail(String msg);
}
