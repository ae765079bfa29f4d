/*
 * One shopping-cart line: the goods, its chosen price entry, quantity and price, all as strings.
 * Being Serializable, it can be put into an Intent or Bundle.
 */
package com.dradera.nourish.view.a.bean;

import java.io.Serializable;

public class ShoppingCartBean implements Serializable {
    private String goods_brief;
    private String goods_id;
    private String goods_image;
    private String goods_name;
    private String goodsprice_id;
    private String goodsprice_name;
    private String id;
    private String num;
    private String price;
    /**
     * isSelect is public, defaults to false and is not transient, so it is serialized along with
     * the data fields.
     */
    public boolean isSelect;

    public String getGoods_brief() {
        return goods_brief;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoodsprice_id() {
        return goodsprice_id;
    }

    public String getGoodsprice_name() {
        return goodsprice_name;
    }

    public String getId() {
        return id;
    }

    public String getNum() {
        return num;
    }

    /**
     * num is the only field with a setter, so a quantity change edits this object in place; it
     * stays a string, and callers convert it before doing arithmetic.
     */
    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }
}
