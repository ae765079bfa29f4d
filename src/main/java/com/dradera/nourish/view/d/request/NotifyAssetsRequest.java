/*
 * Sends a uid as its only labelled field to api/Order/noticelistasset, storing it from the
 * constructor unchecked.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class NotifyAssetsRequest extends BaseRequest {
    @FieldName("uid")
    String uid;

    public NotifyAssetsRequest(String uid) {
        this.uid = uid;
    }

    @Override
    public String getUrl() {
        return "api/Order/noticelistasset";
    }
}
