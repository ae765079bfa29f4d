/*
 * A goods entry with its id, price entry id, name, brief, image and price, all strings with getter
 * and setter pairs. Being Serializable, it and its subclasses NewShoppingBean.GoodsdataBean and
 * HomeBean.GoodsdataBean can be passed through Bundles.
 */
package com.dradera.nourish.view.a.bean;

import java.io.Serializable;

public class ShoppingGoodsBean implements Serializable {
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

    /**
     * price is text, and nothing here checks its format, so parsing it and handling empty or null
     * values are up to the caller.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
