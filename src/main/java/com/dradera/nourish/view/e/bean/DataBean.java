/*
 * Response holder for one day's goods. Each entry carries the ShoppingGoodsBean fields and adds
 * none of its own.
 */
package com.dradera.nourish.view.e.bean;

import com.dradera.nourish.view.a.bean.ShoppingGoodsBean;

import java.util.List;

public class DataBean {
    private List<GoodsdataBean> goodsdata;

    public List<GoodsdataBean> getGoodsdata() {
        return goodsdata;
    }

    public static class GoodsdataBean extends ShoppingGoodsBean {
    }
}
