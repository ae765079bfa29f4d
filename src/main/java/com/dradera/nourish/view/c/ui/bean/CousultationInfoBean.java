/*
 * Carries the details of one consultation: content and backcontent texts, creation time, the
 * userhome avatar and two name fields, and a list of goods. It has getters only and no setters.
 */
package com.dradera.nourish.view.c.ui.bean;

import com.dradera.nourish.view.a.bean.ShoppingGoodsBean;

import java.util.List;

public class CousultationInfoBean {
    private String backcontent;
    private String content;
    private String createtime;
    private List<GoodsdataBean> goodsdata;
    private String userhome_avatar;
    private String userhome_chenname;
    private String userhome_name;

    public String getBackcontent() {
        return backcontent;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public List<GoodsdataBean> getGoodsdata() {
        return goodsdata;
    }

    public String getUserhome_avatar() {
        return userhome_avatar;
    }

    public String getUserhome_chenname() {
        return userhome_chenname;
    }

    public String getUserhome_name() {
        return userhome_name;
    }

    /**
     * Empty subclass, so the goods list has its own element type here while keeping every field of
     * ShoppingGoodsBean.
     */
    public static class GoodsdataBean extends ShoppingGoodsBean {
    }
}
