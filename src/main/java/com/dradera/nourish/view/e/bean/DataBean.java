package com.dradera.nourish.view.e.bean;

import java.util.List;

public class DataBean {
    private List<GoodsdataBean> goodsdata;

    public List<GoodsdataBean> getGoodsdata() {
        return goodsdata;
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
