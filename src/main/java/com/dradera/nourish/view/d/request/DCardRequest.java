/*
 * Targets api/Info/mystorecard for the current user. The uid is read from NourishApplication when
 * the request is built, not passed in.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class DCardRequest extends BaseRequest {
    @FieldName("uid")
    String uid;

    public DCardRequest() {
        this.uid = NourishApplication.getInstance().getUid();
    }

    @Override
    public String getUrl() {
        return "api/Info/mystorecard";
    }
}
