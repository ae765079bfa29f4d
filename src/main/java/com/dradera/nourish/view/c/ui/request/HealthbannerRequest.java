/*
 * Fetches health banners; it carries no fields, only the fixed path.
 */
package com.dradera.nourish.view.c.ui.request;

import com.dradera.nourish.net.base.BaseRequest;

//健康banner
public class HealthbannerRequest extends BaseRequest{

    @Override
    public String getUrl() {
        return "api/Zytwo/healthbanner";
    }
}
