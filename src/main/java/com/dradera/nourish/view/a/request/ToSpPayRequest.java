/*
 * Holds an id and a stored-value card id for the relative path api/order/cardpay; unlike
 * ToKcPayRequest it has no user id field.
 */
package com.dradera.nourish.view.a.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class ToSpPayRequest extends BaseRequest{
    public ToSpPayRequest(String id, String storecard_id) {
        this.id = id;
        this.storecard_id = storecard_id;
    }
    @FieldName("id")
    String id;
    //  使用的储值卡ID
    @FieldName("storecard_id")
    String storecard_id;
    @Override
    public String getUrl() {
        return "api/order/cardpay";
    }
}
