/*
 * Groups the four lists behind the shop page: banners, coupons, goods and categories. Three nested
 * types are empty subclasses, so a shop banner, goods entry or category has exactly the fields of
 * HomeBean.BannerBean, ShoppingGoodsBean or ShoppingTypeBean. No list has an initializer, so any
 * list stays null until filled and callers check before iterating.
 */
package com.dradera.nourish.view.a.bean;

import com.dradera.nourish.view.c.bean.HomeBean;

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

    public static class BannerBean extends HomeBean.BannerBean {
    }

    /**
     * A coupon row in which every field, amounts and islq included, is a raw string, so callers
     * parse numbers or compare flags as text.
     */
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

    public static class GoodsdataBean extends ShoppingGoodsBean {
    }

    /**
     * ClassifyFragment and ANewfragmentAdapter take this type; it is Serializable through
     * ShoppingTypeBean, which lets ClassifyFragment put a page of them in a Bundle.
     */
    public static class GooscateBean extends ShoppingTypeBean {
    }
}
