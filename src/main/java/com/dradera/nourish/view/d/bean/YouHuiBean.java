/*
 * Read-only holder of an entry's name, content, image and creation time; lacking setters, its
 * fields get filled only through reflection.
 */
package com.dradera.nourish.view.d.bean;

public class YouHuiBean {
    private String content;
    private String createtime;
    private String image;
    private String name;

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
