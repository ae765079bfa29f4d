/*
 * Holds a single order id under key id for the relative path api/order/alipay.
 */
package com.dradera.nourish.view.a.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * 支付宝支付
 *
 */
public class ToAliPayRequest extends BaseRequest {
    public ToAliPayRequest(String orderId) {
        this.id = orderId;
    }

    @FieldName("id")
    String id;

    @Override
    public String getUrl() {
        return "api/order/alipay";
    }
}
