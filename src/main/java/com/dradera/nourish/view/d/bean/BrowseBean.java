/*
 * One viewed goods item for BrowseAdapter: its id builds the details URL and goodsprice_id is
 * passed on as the mGuiGe extra.
 */
package com.dradera.nourish.view.d.bean;

public class BrowseBean {
    private String createtime;
    private String id;
    private String name;
    private String goodsprice_id;

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGoodsprice_id() {
        return goodsprice_id;
    }
}
