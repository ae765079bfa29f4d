/*
 * Sends a uid as its only labelled field to api/Info/personcenter, stored from the constructor
 * without checks.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class PersonCenterRequest extends BaseRequest {
    @FieldName("uid")
    String uid;

    public PersonCenterRequest(String uid) {
        this.uid = uid;
    }

    @Override
    public String getUrl() {
        return "api/Info/personcenter";
    }
}
