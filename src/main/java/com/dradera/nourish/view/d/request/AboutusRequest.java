/*
 * Request with no parameters whose getUrl returns the api/Info/aboutus path.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.BaseRequest;

public class AboutusRequest extends BaseRequest {
    @Override
    public String getUrl() {
        return "api/Info/aboutus";
    }
}
