/*
 * Callback pair: either a failure message or a single loaded OrderDetailsBean.
 */
package com.dradera.nourish.view.d.viewer;

import com.dradera.nourish.view.d.bean.OrderDetailsBean;

public interface IOrderDetailsViewer {
    void onFail(String msg);

    void onSuccessOrderDetails(OrderDetailsBean orderDetailsBean);
}
