/*
 * Version-check request whose single public id field is tagged "id"; getUrl returns
 * api/index/check_ver.
 */
package com.dradera.nourish.view.login.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class UpRequest extends BaseRequest {
    @Override
    public String getUrl() {
        return "api/index/check_ver";
    }

    @FieldName("id")
    public String id;
    public UpRequest(String id) {
        this.id = id;
    }
}
