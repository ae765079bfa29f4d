/*
 * Holds only a goods category id, under key goodscate_id, for api/Shop/shopstore;
 * ShoppingNewRequest adds a name and the user id for a different path.
 */
package com.dradera.nourish.view.a.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * 商城
 *
 */
public class ShoppingRequest extends BaseRequest {
    public ShoppingRequest (String ids) {
        this.goodscate_id = ids;
    }
    @FieldName("goodscate_id")
    String goodscate_id;

    @Override
    public String getUrl() {
        return "api/Shop/shopstore";
    }
}
