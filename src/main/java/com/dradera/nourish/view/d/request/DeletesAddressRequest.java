/*
 * Sends one address id, labelled id, to api/Info/myaddressdelete; the constructor stores it
 * without checks.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class DeletesAddressRequest extends BaseRequest {
    @FieldName("id")
    String id;

    public DeletesAddressRequest(String id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        return "api/Info/myaddressdelete";
    }
}
