/*
 * Queries api/info/mycoupon with a user id, a goods id and an order price. The constructor takes
 * goods_id first and uid second, the reverse of the field order, so swapped arguments would not be
 * caught.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class DiscountRequest extends BaseRequest {
    @FieldName("uid")
    String uid;
    @FieldName("goods_id")
    String goods_id;
    @FieldName("order_price")
    String order_price;

    public DiscountRequest(String goods_id,String uid, String order_price) {
        this.uid = uid;
        this.goods_id = goods_id;
        this.order_price = order_price;
    }

    @Override
    public String getUrl() {
        return "api/info/mycoupon";
    }
}
