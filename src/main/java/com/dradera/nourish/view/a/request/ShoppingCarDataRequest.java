/*
 * Holds a single user id under the key uid for the relative path api/Shop/shopcarlist.
 */
package com.dradera.nourish.view.a.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * 购物车
 *
 */
public class ShoppingCarDataRequest extends BaseRequest {
    public ShoppingCarDataRequest (String uid) {
        this.uid = uid;
    }
    @FieldName("uid")
    String uid;

    @Override
    public String getUrl() {
        return "api/Shop/shopcarlist";
    }
}
