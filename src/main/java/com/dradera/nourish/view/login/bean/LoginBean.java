/*
 * Login response data: the user's id and phone, readable only through getters.
 */
package com.dradera.nourish.view.login.bean;

public class LoginBean {
    private String id;
    private String phone;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }
}
