/*
 * Third-party login request holding a login type and an openid; LoginPresenter fills type with "1"
 * or "2", and getUrl returns one path for both.
 */
package com.dradera.nourish.view.login.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class LoginThpRequest extends BaseRequest {
    @FieldName("type")
    String type;
    @FieldName("openid")
    String openid;
    public LoginThpRequest(String type, String openid) {
        this.type = type;
        this.openid = openid;
    }

    @Override
    public String getUrl() {
        return "api/Login/wxqqlogin";
    }
}
