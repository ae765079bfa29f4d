/*
 * Carries the uid and a caller-built JSON string for the measure path.
 */
package com.dradera.nourish.view.c.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class NourishNext6Request extends BaseRequest {
    @FieldName("uid")
    String uid;
    @FieldName("jsondata")
    String jsondata;

    public NourishNext6Request(String uid, String jsondata) {
        this.uid = uid;
        // jsondata is stored as an opaque string; nothing here checks that it is valid JSON.
        this.jsondata = jsondata;
    }

    @Override
    public String getUrl() {
        return "api/Shop/measure";
    }
}
