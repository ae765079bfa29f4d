/*
 * Sends the given uid as its only labelled field to the api/Order/noticelistgz path.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class GzPericeRequest extends BaseRequest {
    @FieldName("uid")
    String uid;

    public GzPericeRequest(String uid) {
        this.uid = uid;
    }

    @Override
    public String getUrl() {
        return "api/Order/noticelistgz";
    }
}
