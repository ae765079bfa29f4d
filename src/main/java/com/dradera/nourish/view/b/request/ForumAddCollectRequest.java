/*
 * Sends a post id together with the application's uid to api/Post/postcollect. The uid is read
 * once in the constructor, so each request object keeps the uid current when it was built.
 */
package com.dradera.nourish.view.b.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * 收藏帖子
 */
public class ForumAddCollectRequest extends BaseRequest {

    public ForumAddCollectRequest(String post_id) {
        this.post_id = post_id;
        this.userhome_id = NourishApplication.getInstance().getUid();
    }

    @FieldName("post_id")
    public String post_id;

    @FieldName("userhome_id")
    public String userhome_id;

    @Override
    public String getUrl() {
        return "api/Post/postcollect";
    }
}
