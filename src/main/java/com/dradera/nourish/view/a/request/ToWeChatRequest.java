/*
 * Holds a single order id under key id for the relative path api/order/wxpay.
 */
package com.dradera.nourish.view.a.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * 微信支付
 *
 */
public class ToWeChatRequest extends BaseRequest {
    public ToWeChatRequest (String orderid) {
        this.id = orderid;
    }

    @FieldName("id")
    String id;

    @Override
    public String getUrl() {
        return "api/order/wxpay";
    }
}
