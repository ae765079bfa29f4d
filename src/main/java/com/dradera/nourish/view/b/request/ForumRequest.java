/*
 * Requests post details from api/post/detail for the given post id, with the application's uid,
 * read at construction, as a second parameter.
 */
package com.dradera.nourish.view.b.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class ForumRequest extends BaseRequest {
    public ForumRequest(String id) {
        this.id = id;
        this.uid = NourishApplication.getInstance().getUid();
    }

    @FieldName("id")
    public String id;

    @FieldName("uid")
    public String uid;

    @Override
    public String getUrl() {
        return "api/post/detail";
    }
}
