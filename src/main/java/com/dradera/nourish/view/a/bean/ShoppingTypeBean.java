package com.dradera.nourish.view.a.bean;

public class ShoppingTypeBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
