/*
 * Second registration request with the phone, password and invitation code, for the relative path
 * api/Login/register2.
 */
package com.dradera.nourish.view.login.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * Description: 注册第二步
 */
public class Register2Request extends BaseRequest {
    @FieldName("phone")
    String phone;
    @FieldName("pwd")
    String pwd;
    @FieldName("yqcode")
    String yqcode;

    /**
     * The iniCode parameter is stored in yqcode, so it is tagged "yqcode" like the invitation code
     * in Register1Request.
     */
    public Register2Request(String phone, String pwd, String iniCode) {
        this.phone = phone;
        this.pwd = pwd;
        this.yqcode = iniCode;
    }

    @Override
    public String getUrl() {
        return "api/Login/register2";
    }
}
