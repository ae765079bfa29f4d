/*
 * Carries a single id, set only by the constructor, to the api/Zytwo/postdelete endpoint.
 */
package com.dradera.nourish.view.b.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class FollowDeteleRequest extends BaseRequest{
    @FieldName("id")
    String id;

    public FollowDeteleRequest(String id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        return "api/Zytwo/postdelete";
    }
}
