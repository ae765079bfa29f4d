/*
 * Targets the api/Info/myaddresslist path for one user, with the uid as its only labelled field.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class AddressRequest extends BaseRequest {
    @FieldName("uid")
    String uid;

    public AddressRequest(String uid) {
        this.uid = uid;
    }

    @Override
    public String getUrl() {
        return "api/Info/myaddresslist";
    }
}
