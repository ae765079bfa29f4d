/*
 * Profile summary as strings: avatar, image, name, health level, notice flag and several counts.
 * Eight fields are private with getters; the last five are public and have no getters, so callers
 * read them directly.
 */
package com.dradera.nourish.view.d.bean;

public class MyInforBean {
    private String avatar;
    private String healthlevel;
    private String hf_num;
    private String image;
    private String is_notice;
    private String name;
    private String pl_num;
    private String post_num;
    /**
     * Read and written directly, as no accessors exist for these five fields.
     */
    public String is_show;
    public String mycaognum;
    public String mypostnum;
    public String myscnum;
    public String myviewnum;

    public String getAvatar() {
        return avatar;
    }

    public String getHealthlevel() {
        return healthlevel;
    }

    public String getHf_num() {
        return hf_num;
    }

    public String getImage() {
        return image;
    }

    public String getIs_notice() {
        return is_notice;
    }

    public String getName() {
        return name;
    }

    public String getPl_num() {
        return pl_num;
    }

    public String getPost_num() {
        return post_num;
    }
}
