/*
 * Welcome-screen request with no fields, so only the relative path api/Zytwo/startvideo is set.
 */
package com.dradera.nourish.view.login.request;

import com.dradera.nourish.net.base.BaseRequest;

/**
 * Description: 欢迎页面接口
 */
public class WelcomeRequest extends BaseRequest {
    @Override
    public String getUrl() {
        return "api/Zytwo/startvideo";
    }
}
