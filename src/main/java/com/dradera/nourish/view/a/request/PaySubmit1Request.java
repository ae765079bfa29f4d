/*
 * Holds uid, ids, goods_id and goodsprice_id, each under a key of the same name, for the relative
 * path api/Order/trueorder.
 */
package com.dradera.nourish.view.a.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class PaySubmit1Request extends BaseRequest {
    /**
     * All four arguments are Strings assigned by position, so swapped arguments still compile.
     */
    public PaySubmit1Request (String uid, String ids,String goods_id,String goodsprice_id) {
        this.uid = uid;
        this.ids = ids;
        this.goods_id = goods_id;
        this.goodsprice_id = goodsprice_id;
    }
    @FieldName("uid")
    String uid;
    @FieldName("ids")
    String ids;
    @FieldName("goods_id")
    String goods_id;
    @FieldName("goodsprice_id")
    String goodsprice_id;

    @Override
    public String getUrl() {
        return "api/Order/trueorder";
    }
}
