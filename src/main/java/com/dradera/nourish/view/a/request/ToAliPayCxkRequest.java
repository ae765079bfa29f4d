/*
 * Holds an order id under key id, a type and the current user id for the relative path
 * api/order/store_alipay.
 */
package com.dradera.nourish.view.a.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * 支付宝购买储值卡
 *
 */
public class ToAliPayCxkRequest extends BaseRequest {
    public ToAliPayCxkRequest(String orderId,String type) {
        this.id = orderId;
        this.type = type;
        // Unlike the other two fields, uid is read from the application instance here rather than
        // passed in.
        this.uid = NourishApplication.getInstance().getUid();
    }

    @FieldName("id")
    String id;
    @FieldName("type")
    String type;
    @FieldName("uid")
    String uid;
    @Override
    public String getUrl() {
        return "api/order/store_alipay";
    }
}
