/*
 * Sends a topic id and the application's uid to api/Post/posttalkfollow. The uid is set by a field
 * initializer, which runs before the constructor body assigns posttalk_id.
 */
package com.dradera.nourish.view.b.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * 关注话题
 */
public class TopicGuanRequest extends BaseRequest{
    public TopicGuanRequest(String posttalk_id) {
        this.posttalk_id = posttalk_id;
    }


    @FieldName("posttalk_id")
    public String posttalk_id;

    @FieldName("userhome_id")
    public String userhome_id = NourishApplication.getInstance().getUid();

    @Override
    public String getUrl() {
        return "api/Post/posttalkfollow";
    }
}
