/*
 * Personal profile data as strings: name, avatar, sex, birthday, email, phone, brief and house,
 * plus tizhi and kefu_phone. Fields have getters only, and any value never stored comes back as
 * null.
 */
package com.dradera.nourish.view.d.bean;

public class PersonBean {
    private String avatar;
    private String birthday;
    private String brief;
    private String email;
    private String house;
    private String kefu_phone;
    private String name;
    private String phone;
    private String sex;
    private String tizhi;

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBrief() {
        return brief;
    }

    public String getEmail() {
        return email;
    }

    public String getHouse() {
        return house;
    }

    public String getKefu_phone() {
        return kefu_phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getTizhi() {
        return tizhi;
    }
}
