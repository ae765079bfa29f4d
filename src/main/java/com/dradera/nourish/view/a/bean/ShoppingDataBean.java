/*
 * Holds the reply of APresenter.getShopping: a goods list and a category list that arrive together
 * in one object. Each list stays null until its setter is called.
 */
package com.dradera.nourish.view.a.bean;

import java.util.List;

public class ShoppingDataBean {

    //商品信息
    private List<ShoppingGoodsBean> goodsdata;
    //分类信息
    private List<ShoppingTypeBean> catedata;

    public List<ShoppingTypeBean> getCatedata() {
        return catedata;
    }

    public void setCatedata(List<ShoppingTypeBean> catedata) {
        this.catedata = catedata;
    }

    public List<ShoppingGoodsBean> getGoodsdata() {
        return goodsdata;
    }

    public void setGoodsdata(List<ShoppingGoodsBean> goodsdata) {
        this.goodsdata = goodsdata;
    }
}
