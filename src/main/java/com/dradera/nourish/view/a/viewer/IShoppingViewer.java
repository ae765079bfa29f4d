/*
 * Callback for a view to receive one ShoppingDataBean, or a failure message.
 */
package com.dradera.nourish.view.a.viewer;

import com.dradera.nourish.view.a.bean.ShoppingDataBean;

public interface IShoppingViewer {
    void onSuccessShoping(ShoppingDataBean dataList);
    void onFail(String msg);
}
