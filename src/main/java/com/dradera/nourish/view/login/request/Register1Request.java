/*
 * First registration request, holding the phone, verification code and invitation code. Each
 * field's @FieldName tag matches its own name, and getUrl gives api/Login/register1.
 */
package com.dradera.nourish.view.login.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * Description: 注册第一步，发送验证码
 */
public class Register1Request extends BaseRequest {
    @FieldName("phone")
    String phone;
    @FieldName("code")
    String code;
    @FieldName("yqcode")
    String yqcode;

    public Register1Request(String phone, String code, String yqcode) {
        this.phone = phone;
        this.code = code;
        this.yqcode = yqcode;
    }

    @Override
    public String getUrl() {
        return "api/Login/register1";
    }
}
