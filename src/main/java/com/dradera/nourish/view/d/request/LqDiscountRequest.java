/*
 * Sends a user id and a code to api/Zytwo/couponchange. The constructor's second argument, named
 * order_price, is what fills code.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class LqDiscountRequest extends BaseRequest {
    @FieldName("userhome_id")
    String userhome_id;
    @FieldName("code")
    String code;

    public LqDiscountRequest(String uid, String order_price) {
        this.userhome_id = uid;
        this.code = order_price;
    }

    @Override
    public String getUrl() {
        return "api/Zytwo/couponchange";
    }
}
