/*
 * Sends an order id with a status string to api/Order/editorder. The status value is passed
 * through as given, so its meaning lies with the caller.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class ConfirmsOrderRequest extends BaseRequest {

    @FieldName("id")
    String id;
    @FieldName("status")
    String status;

    public ConfirmsOrderRequest(String id, String status) {
        this.id = id;
        this.status = status;
    }

    @Override
    public String getUrl() {
        return "api/Order/editorder";
    }
}
