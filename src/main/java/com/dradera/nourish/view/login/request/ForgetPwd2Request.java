/*
 * Request for the second password-reset step, carrying the phone and both password entries in
 * fields tagged phone, pwd1 and pwd2, with the path api/Login/submitpassword.
 */
package com.dradera.nourish.view.login.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * Description: 忘记密码第二步接口
 */
public class ForgetPwd2Request extends BaseRequest {
    @FieldName("phone")
    String phone;
    @FieldName("pwd1")
    String pwd1;
    @FieldName("pwd2")
    String pwd2;
    public ForgetPwd2Request(String phone,String pwd1,String pwd2){
        this.phone=phone;
        this.pwd1=pwd1;
        this.pwd2=pwd2;
    }


    @Override
    public String getUrl() {
        return "api/Login/submitpassword";
    }
}
