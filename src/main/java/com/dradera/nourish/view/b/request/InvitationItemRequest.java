/*
 * Requests the post list for one category from api/post/postlist; the category id passed to the
 * constructor is its only parameter.
 */
package com.dradera.nourish.view.b.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * 分类下列表数据
 */
public class InvitationItemRequest extends BaseRequest{
    public InvitationItemRequest(String postcate_id) {
        this.postcate_id = postcate_id;
    }

    @FieldName("postcate_id")
    String postcate_id;

    @Override
    public String getUrl() {
        return "api/post/postlist";
    }
}
