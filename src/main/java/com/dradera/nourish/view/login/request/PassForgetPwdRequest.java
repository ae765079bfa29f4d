/*
 * Request carrying a third-party identity (type, openid, name) together with a mobile number, a
 * password and an invitation code. Each of the six fields is tagged with its own name, and getUrl
 * gives api/Login/sz_password.
 */
package com.dradera.nourish.view.login.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * Description: 通过手机号来进行重新营销密码   纯属于密码
 */
public class PassForgetPwdRequest extends BaseRequest {
    @FieldName("type")
    String type;
    @FieldName("openid")
    String openid;
    @FieldName("name")
    String name;
    @FieldName("mobile")
    String mobile;
    @FieldName("pwd")
    String pwd;
    @FieldName("yqcode")
    String yqcode;
    public PassForgetPwdRequest(String type,String openid,String name,String mobile,String pwd,String yqcode){
        this.type=type;
        this.openid=openid;
        this.name=name;
        this.mobile=mobile;
        this.pwd=pwd;
        this.yqcode=yqcode;
    }

    @Override
    public String getUrl() {
        return "api/Login/sz_password";
    }
}
