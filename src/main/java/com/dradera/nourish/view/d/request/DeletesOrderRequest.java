/*
 * Sends one order id, labelled id, to api/Order/deleteorder, with no validation of the value.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class DeletesOrderRequest extends BaseRequest {

    @FieldName("id")
    String id;

    public DeletesOrderRequest(String id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        return "api/Order/deleteorder";
    }
}
