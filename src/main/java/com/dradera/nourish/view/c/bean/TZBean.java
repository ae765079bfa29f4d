/*
 * Holds id, name, common and feature strings for one entry, all read-only through getters.
 */
package com.dradera.nourish.view.c.bean;

public class TZBean {
    private String common;
    private String feature;
    private String id;
    private String name;

    public String getCommon() {
        return common;
    }

    public String getFeature() {
        return feature;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
