/*
 * Queries api/info/myscore with a uid and a type string. Both are stored as given, with type kept
 * as text rather than a number.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class MyIntegralRequest extends BaseRequest {
    @FieldName("uid")
    String uid;
    @FieldName("type")
    String type;

    public MyIntegralRequest(String uid, String type) {
        this.uid = uid;
        this.type = type;
    }

    @Override
    public String getUrl() {
        return "api/info/myscore";
    }
}
