/*
 * Holds one record's details: name, creation time, the common, feature and typroject texts, and a
 * goods list. Its shape matches SymptomsBean plus the feature field.
 */
package com.dradera.nourish.view.c.ui.bean;

import com.dradera.nourish.view.a.bean.ShoppingGoodsBean;

import java.util.List;

public class TextRecordBean {
    private String common;
    private String createtime;
    private String feature;
    private List<GoodsdataBean> goodsdata;
    private String name;
    private String typroject;

    public String getCommon() {
        return common;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getFeature() {
        return feature;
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
