/*
 * Callback for a view to receive a list of ShoppingCartBean items, or a failure message.
 */
package com.dradera.nourish.view.a.viewer;

import com.dradera.nourish.view.a.bean.ShoppingCartBean;

import java.util.List;

public interface IShoppingCarDataViewer {
    void onSuccessShoping(List<ShoppingCartBean> dataList);
    void onFail(String msg);
}
