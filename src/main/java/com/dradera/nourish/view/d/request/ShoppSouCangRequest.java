/*
 * Asks the api/Shop/my_collection endpoint for one page of a user's saved items; the page number
 * and page size are passed as strings, so callers convert the numbers themselves.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * 我商品收藏
 */
public class ShoppSouCangRequest  extends BaseRequest {

    @FieldName("uid")
    String uid;
    @FieldName("page")
    String page;
    @FieldName("page_count")
    String page_count;

    public ShoppSouCangRequest(String uid, String page, String page_count) {
        this.uid = uid;
        this.page = page;
        this.page_count = page_count;
    }

    @Override
    public String getUrl() {
        return "api/Shop/my_collection";
    }
}
