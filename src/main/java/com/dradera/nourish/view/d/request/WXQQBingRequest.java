/*
 * Sends a type, an openid, a name, a phone number and a code to api/Login/wxqqbang, each under a
 * parameter of the same name; the constructor takes them in that order, and a swap of two strings
 * would not be caught by the compiler.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class WXQQBingRequest  extends BaseRequest {

    @FieldName("type")
    String type;
    @FieldName("openid")
    String openid;
    @FieldName("name")
    String name;
    @FieldName("phone")
    String phone;
    @FieldName("code")
    String code;

    public WXQQBingRequest(String type, String openid, String name, String phone, String code) {
        this.type = type;
        this.openid = openid;
        this.name = name;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public String getUrl() {
        return "api/Login/wxqqbang";
    }
}
