/*
 * Phone-and-password login request. Its two fields carry the names "phone" and "pwd", and getUrl
 * returns UrlConfig.LOGIN_ACCOUNT.
 */
package com.dradera.nourish.view.login.request;

import com.dradera.nourish.net.UrlConfig;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * Description: 手机号密码登录接口
 */
public class LoginPhoneRequest extends BaseRequest {
    @FieldName("phone")
    String phone;
    @FieldName("pwd")
    String pwd;

    /**
     * Stores both values as given, with no trimming or checks.
     */
    public LoginPhoneRequest(String phone, String pwd) {
        this.phone = phone;
        this.pwd = pwd;
    }

    @Override
    public String getUrl() {
        return UrlConfig.LOGIN_ACCOUNT;
    }
}
