package com.dradera.nourish.view.a.bean;

import java.io.Serializable;
import java.util.List;

public class NewShoppingBean {
    private List<BannerBean> banner;
    private List<CouponBean> coupon;
    private List<GoodsdataBean> goodsdata;
    private List<GooscateBean> gooscate;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public List<GoodsdataBean> getGoodsdata() {
        return goodsdata;
    }

    public List<GooscateBean> getGooscate() {
        return gooscate;
    }

    public static class BannerBean {
        private String image;

        public String getImage() {
            return image;
        }
    }

    public static class CouponBean {
        private String coupons_money;
        private String day;
        private String id;
        private String islq;
        private String money;

        public String getCoupons_money() {
            return coupons_money;
        }

        public String getDay() {
            return day;
        }

        public String getId() {
            return id;
        }

        public String getIslq() {
            return islq;
        }

        public String getMoney() {
            return money;
        }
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

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public String getGoodsprice_id() {
            return goodsprice_id;
        }

        public void setGoodsprice_id(String goodsprice_id) {
            this.goodsprice_id = goodsprice_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    public static class GooscateBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
