/*
 * Fetches topic details from api/post/talkdetail using a topic id, a type value chosen by the
 * caller and the application's uid, all three fixed in the constructor.
 */
package com.dradera.nourish.view.b.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class TopicRequest extends BaseRequest {
    public TopicRequest( String id ,String type ) {
        this.id = id;
        this.type = type;
        this.userhome_id = NourishApplication.getInstance().getUid();
    }


    @FieldName("id")
    public String id;

    @FieldName("type")
    public String type;

    @FieldName("userhome_id")
    public String userhome_id;

    @Override
    public String getUrl() {
        return "api/post/talkdetail";
    }
}
