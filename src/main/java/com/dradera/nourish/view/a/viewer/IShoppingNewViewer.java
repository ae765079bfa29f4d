/*
 * Callback for a view with three success paths, two carrying a NewShoppingBean and one a list of
 * ShopStoreListBean, plus a failure message.
 */
package com.dradera.nourish.view.a.viewer;

import com.dradera.nourish.view.a.bean.NewShoppingBean;
import com.dradera.nourish.view.a.bean.ShopStoreListBean;

import java.util.List;

public interface IShoppingNewViewer {
    void onSuccessShoping(NewShoppingBean dataList);
    void onSuccessNewLqcoupon(NewShoppingBean dataList);
    void onSuccessShopStoreList(List<ShopStoreListBean> dataList);
    void onFail(String msg);
}
