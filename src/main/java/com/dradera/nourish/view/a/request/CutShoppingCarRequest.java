/*
 * Same three fields and keys as AddShoppingCarRequest, but for the relative path
 * api/Shop/shopcarredius.
 */
package com.dradera.nourish.view.a.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * 减少商品
 *
 */
public class CutShoppingCarRequest extends BaseRequest {
    /**
     * As in AddShoppingCarRequest, the first argument, ids, is stored in uid, and the three
     * Strings are assigned by position.
     */
    public CutShoppingCarRequest (String ids, String goods_id,String goodsprice_id) {
        this.uid = ids;
        this.goods_id = goods_id;
        this.goodsprice_id = goodsprice_id;
    }
    @FieldName("uid")
    String uid;
    @FieldName("goods_id")
    String goods_id;
    @FieldName("goodsprice_id")
   String goodsprice_id;

    @Override
    public String getUrl() {
        return "api/Shop/shopcarredius";
    }
}
