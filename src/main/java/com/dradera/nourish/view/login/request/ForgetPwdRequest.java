/*
 * Request for the first password-reset step, with phone and code fields tagged by their own names
 * and the relative path api/Login/forgetpassword.
 */
package com.dradera.nourish.view.login.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * Description: 忘记密码接口
 */
public class ForgetPwdRequest extends BaseRequest {
    @FieldName("phone")
    String phone;
    @FieldName("code")
    String code;

    public ForgetPwdRequest(String phone,String code){
        this.phone=phone;
        this.code=code;
    }

    @Override
    public String getUrl() {
        return "api/Login/forgetpassword";
    }
}
