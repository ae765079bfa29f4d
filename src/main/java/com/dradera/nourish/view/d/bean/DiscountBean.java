/*
 * Holds one discount entry as plain strings, including amounts and a time, all read and written
 * through paired getters and setters with no parsing or checks.
 */
package com.dradera.nourish.view.d.bean;

import java.io.Serializable;

/**
 * Serializable with only String fields, so Java serialization of an instance needs nothing
 * further. Values like money and coupons_money stay as text, so any arithmetic on them must parse
 * them first.
 */
public class DiscountBean implements Serializable {

    private String id;
    private String money;
    private String coupons_money;
    private String failuretime;
    private String coupons_name;
    private String is_shixiao;


    public String getCoupons_name() {
        return coupons_name;
    }

    public void setCoupons_name(String coupons_name) {
        this.coupons_name = coupons_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCoupons_money() {
        return coupons_money;
    }

    public void setCoupons_money(String coupons_money) {
        this.coupons_money = coupons_money;
    }

    public String getFailuretime() {
        return failuretime;
    }

    public void setFailuretime(String failuretime) {
        this.failuretime = failuretime;
    }

    public String getIs_shixiao() {
        return is_shixiao;
    }

    public void setIs_shixiao(String is_shixiao) {
        this.is_shixiao = is_shixiao;
    }
}
