/*
 * Calls api/Zytwo/followlist2 with the application's uid as userhome_id, set by a field
 * initializer when the object is built.
 */
package com.dradera.nourish.view.b.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * 话题最新
 */
public class TopicNewRequest extends BaseRequest{
    public TopicNewRequest( String posttalk_id ) {

    }

    @FieldName("userhome_id")
    public String userhome_id = NourishApplication.getInstance().getUid();

    @Override
    public String getUrl() {
        return "api/Zytwo/followlist2";
    }
}
