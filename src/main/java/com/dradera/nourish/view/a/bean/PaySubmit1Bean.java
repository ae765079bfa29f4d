/*
 * Carries the reply that APresenter.confirmationOfOrder parses: a delivery address, the cart goods
 * being ordered, an integral value and a scale value, each behind a plain getter and setter.
 */
package com.dradera.nourish.view.a.bean;

import com.dradera.nourish.view.d.bean.AddressBean;

import java.util.List;

public class PaySubmit1Bean {
    /**
     * Like integral, this is kept as a String. Any numeric use needs parsing, and it stays null
     * until set.
     */
    private String scale;
    /**
     * 收货地址
     */
    private AddressBean address;
    /**
     * 商品列表
     */
    private List<ShoppingCartBean> goods;
    /**
     * 积分数
     */
    private String integral;

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public List<ShoppingCartBean> getGoods() {
        return goods;
    }

    public void setGoods(List<ShoppingCartBean> goods) {
        this.goods = goods;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }
}
