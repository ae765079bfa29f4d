/*
 * One store-card option: its id, money and give_money, all kept as strings with getters only.
 */
package com.dradera.nourish.view.a.bean;

public class ShopStoreListBean {
    private String give_money;
    private String id;
    private String money;

    public String getGive_money() {
        return give_money;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }
}
