package com.dradera.nourish.view.c.bean;

public class TMBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
