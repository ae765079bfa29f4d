/*
 * Request for an SMS verification code. The phone is sent under the field name "phone", and getUrl
 * returns UrlConfig.GET_CODE.
 */
package com.dradera.nourish.view.login.request;

import com.dradera.nourish.net.UrlConfig;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * Description: 获取短信验证码接口
 */
public class GetCodeRequest extends BaseRequest {
    @FieldName("phone")
    String phone;

    public GetCodeRequest(String phone) {
        this.phone = phone;
    }

    @Override
    public String getUrl() {
        return UrlConfig.GET_CODE;
    }
}
