/*
 * Callback contract for a screen: either a list of ShoppingGoodsBean results or a failure message.
 */
package com.dradera.nourish.view.c.viewer;

import com.dradera.nourish.view.a.bean.ShoppingGoodsBean;

import java.util.List;

public interface INourishNext7Viewer {
    void onSuccessNext7(List<ShoppingGoodsBean> mList);

    void onFail(String msg);
}
