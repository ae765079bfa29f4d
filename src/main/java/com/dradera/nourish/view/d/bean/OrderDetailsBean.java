/*
 * Describes one order as strings: buyer contact, prices, integral and coupon amounts, payment
 * state, several timestamps and logistics, plus the ordered items in detail. Only fhtime has a
 * setter, so every other field stays as delivered unless it is set reflectively.
 */
package com.dradera.nourish.view.d.bean;

import com.dradera.nourish.view.a.bean.ShoppingCartBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so Java serialization also writes the detail list. That succeeds only if the list
 * implementation and every ShoppingCartBean in it are serializable.
 */
public class OrderDetailsBean implements Serializable {

    private String id;
    private String orderid;
    private String person;
    private String phone;
    private String address;
    private String allprice;
    private String integral;
    private String integral_money;
    private String coupon;
    private String price;
    private String paytype;
    private String paystatus;
    private String updatetime;
    private String paytime;
    private String createtime;
    private String logistics;
    private String hd_integral;
    private String now_integral;
    private String service_phone;
    private String fhtime;
    /**
     * Items of the order, reusing the cart item type. getDetail returns this same list object, so
     * changes made through it alter the bean.
     */
    private List<ShoppingCartBean> detail;

    public String getFhtime() {
        return fhtime;
    }

    public void setFhtime(String fhtime) {
        this.fhtime = fhtime;
    }

    public String getId() {
        return id;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getPerson() {
        return person;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getAllprice() {
        return allprice;
    }

    public String getIntegral() {
        return integral;
    }

    public String getIntegral_money() {
        return integral_money;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getPrice() {
        return price;
    }

    public String getPaytype() {
        return paytype;
    }

    public String getPaystatus() {
        return paystatus;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getLogistics() {
        return logistics;
    }

    public String getHd_integral() {
        return hd_integral;
    }

    public String getNow_integral() {
        return now_integral;
    }

    public String getService_phone() {
        return service_phone;
    }

    public List<ShoppingCartBean> getDetail() {
        return detail;
    }
}
