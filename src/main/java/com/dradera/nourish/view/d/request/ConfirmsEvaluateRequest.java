/*
 * Posts an order id and a caller-built jsondata string to api/Order/truecommit. The string is
 * stored as given, so the caller must already have serialized it.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class ConfirmsEvaluateRequest extends BaseRequest {
    @FieldName("id")
    String id;
    @FieldName("jsondata")
    String jsondata;
    public ConfirmsEvaluateRequest( String id,String jsondata) {
        this.id = id;
        this.jsondata = jsondata;
    }

    @Override
    public String getUrl() {
        return "api/Order/truecommit";
    }
}
