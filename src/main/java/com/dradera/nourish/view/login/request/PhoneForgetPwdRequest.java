/*
 * Request carrying a third-party identity (type, openid, name) with a mobile number and a
 * verification code, sent to the relative path api/Login/is_m_bang.
 */
package com.dradera.nourish.view.login.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class PhoneForgetPwdRequest extends BaseRequest {
    @FieldName("type")
    String type;
    @FieldName("openid")
    String openid;
    @FieldName("name")
    String name;
    @FieldName("mobile")
    String mobile;
    @FieldName("code")
    String code;
    /**
     * The constructor takes code first even though that field is declared last, so callers must
     * pass it in that position.
     */
    public PhoneForgetPwdRequest(String code,String type,String openid,String name,String mobile){
        this.type=type;
        this.openid=openid;
        this.name=name;
        this.mobile=mobile;
        this.code=code;
    }
    @Override
    public String getUrl() {
        return "api/Login/is_m_bang";
    }
}
