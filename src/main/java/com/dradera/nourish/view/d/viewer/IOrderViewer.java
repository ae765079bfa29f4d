/*
 * Callback pair: either a failure message or a loaded list of OrderBean entries.
 */
package com.dradera.nourish.view.d.viewer;

import com.dradera.nourish.view.d.bean.OrderBean;

import java.util.List;

public interface IOrderViewer {
    void onFail(String msg);

    void onSuccessOrder(List<OrderBean> orderBeans);
}
