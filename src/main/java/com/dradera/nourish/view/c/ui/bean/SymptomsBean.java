/*
 * Holds one symptom's data: name, creation time, the common and typroject texts, and related goods
 * whose element type is an empty ShoppingGoodsBean subclass.
 */
package com.dradera.nourish.view.c.ui.bean;

import com.dradera.nourish.view.a.bean.ShoppingGoodsBean;

import java.util.List;

public class SymptomsBean {
    private String common;
    private String createtime;
    private List<GoodsdataBean> goodsdata;
    private String name;
    private String typroject;

    public String getCommon() {
        return common;
    }

    public String getCreatetime() {
        return createtime;
    }

    public List<GoodsdataBean> getGoodsdata() {
        return goodsdata;
    }

    public String getName() {
        return name;
    }

    public String getTyproject() {
        return typroject;
    }

    public static class GoodsdataBean extends ShoppingGoodsBean {
    }
}
