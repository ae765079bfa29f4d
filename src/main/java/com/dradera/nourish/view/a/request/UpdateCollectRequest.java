/*
 * Holds a user id, goods id and type, each under a key of its own name, for the relative path
 * api/Shop/collectshop; the constructor takes them in that order.
 */
package com.dradera.nourish.view.a.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * 收藏、取消商品
 *
 */
public class UpdateCollectRequest extends BaseRequest {
    public UpdateCollectRequest (String uid, String goods_id,String type) {
        this.uid = uid;
        this.goods_id = goods_id;
        this.type = type;
    }
    @FieldName("uid")
    String uid;
    @FieldName("goods_id")
    String goods_id;
    @FieldName("type")
    String type;

    @Override
    public String getUrl() {
        return "api/Shop/collectshop";
    }
}
