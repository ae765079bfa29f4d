package com.dradera.nourish.view.c.ui.bean;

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

    public static class GoodsdataBean {
        private String brief;
        private String goodsprice_id;
        private String id;
        private String image;
        private String name;
        private String price;

        public String getBrief() {
            return brief;
        }

        public String getGoodsprice_id() {
            return goodsprice_id;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
