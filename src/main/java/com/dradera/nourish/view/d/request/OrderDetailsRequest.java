/*
 * Sends one order id, labelled id, to api/Order/orderdetail, stored from the constructor without
 * checks.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class OrderDetailsRequest extends BaseRequest {
    @FieldName("id")
    String id;

    public OrderDetailsRequest(String id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        return "api/Order/orderdetail";
    }
}
