/*
 * Holds one ids string under the key ids for the relative path api/Shop/shopcardelete; the
 * caller's value is stored as passed.
 */
package com.dradera.nourish.view.a.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * 删除商品
 *
 */
public class DeleteShoppingCarRequest extends BaseRequest {
    public DeleteShoppingCarRequest (String ids) {
        this.ids = ids;
    }
    @FieldName("ids")
    String ids;

    @Override
    public String getUrl() {
        return "api/Shop/shopcardelete";
    }
}
