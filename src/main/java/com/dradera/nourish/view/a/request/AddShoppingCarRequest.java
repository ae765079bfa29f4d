/*
 * Carries a user id, goods id and goodsprice_id, each tagged by @FieldName with its key, for the
 * relative path api/Shop/shopcaradd.
 */
package com.dradera.nourish.view.a.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * 加入购物车
 *
 */
public class AddShoppingCarRequest extends BaseRequest {
    /**
     * The first argument, ids, goes into uid.
     */
    public AddShoppingCarRequest (String ids, String goods_id,String goodsprice_id) {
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
        return "api/Shop/shopcaradd";
    }
}
