/*
 * Sends a post id, a type and the application's uid to api/post/postaddzan. ForumActivity passes
 * type "1" when the post's is_zan is "0" and "2" otherwise, so one endpoint serves both
 * directions.
 */
package com.dradera.nourish.view.b.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * 点赞取消点赞
 */
public class ForumAddZanRequest extends BaseRequest {

    public ForumAddZanRequest(String post_id,String type) {
        this.type = type;
        this.post_id = post_id;
        this.uid = NourishApplication.getInstance().getUid();
    }

    @FieldName("type")
    public String type;

    @FieldName("post_id")
    public String post_id;

    @FieldName("uid")
    public String uid;

    @Override
    public String getUrl() {
        return "api/post/postaddzan";
    }
}
