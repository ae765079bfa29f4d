/*
 * Asks the api/Zytwo/followlist endpoint for data keyed by the id the caller passes, stored as
 * userhome_id.
 */
package com.dradera.nourish.view.b.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class FollowRequest extends BaseRequest {

    @FieldName("userhome_id")
    String userhome_id;

    public FollowRequest(String id) {
        this.userhome_id = id;
    }

    @Override
    public String getUrl() {
        return "api/Zytwo/followlist";
    }
}
