/*
 * Points BaseRequest at the GET_NEW_VERSION path; this class overrides nothing besides getUrl.
 */
package com.dradera.nourish.config.request;

import com.dradera.nourish.net.UrlConfig;
import com.dradera.nourish.net.base.BaseRequest;

public class GetNewVersionRequest extends BaseRequest {

    @Override
    public String getUrl() {
        return UrlConfig.GET_NEW_VERSION;
    }

}
