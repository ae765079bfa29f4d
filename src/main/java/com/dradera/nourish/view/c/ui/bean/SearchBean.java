package com.dradera.nourish.view.c.ui.bean;

public class SearchBean {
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
