/*
 * Holds one goods id for the relative path api/Shop/allcommit.
 */
package com.dradera.nourish.view.a.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * 全部评论
 *
 */
public class AllEvaluateRequest extends BaseRequest {
    public AllEvaluateRequest (String goods_id) {
        this.goods_id = goods_id;
    }
    @FieldName("id")
    String goods_id;

    @Override
    public String getUrl() {
        return "api/Shop/allcommit";
    }
}
