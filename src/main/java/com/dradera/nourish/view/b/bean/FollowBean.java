/*
 * A followed account: id, name, avatar and fansnum, all strings with getters only and no setters
 * or defaults.
 */
package com.dradera.nourish.view.b.bean;

public class FollowBean {
    private String avatar;
    private String fansnum;
    private String id;
    private String name;

    public String getAvatar() {
        return avatar;
    }

    public String getFansnum() {
        return fansnum;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
