/*
 * Holds a user id and an item id, each under a @FieldName key of the same name, for the relative
 * path api/Shop/goodsdetailcollect; the constructor takes them in that order.
 */
package com.dradera.nourish.view.a.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * 获得收藏状态
 *
 */
public class CollectRequest extends BaseRequest {
    public CollectRequest (String uid, String id) {
        this.uid = uid;
        this.id = id;
    }
    @FieldName("uid")
    String uid;
    @FieldName("id")
    String id;
    @Override
    public String getUrl() {
        return "api/Shop/goodsdetailcollect";
    }
}
