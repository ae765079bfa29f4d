/*
 * Pairs the acting user id with a target id and a type string for api/post/followaddcal; all three
 * values are passed through exactly as the caller gives them.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class UpdateFollowRequest extends BaseRequest {

    @FieldName("uid")
    String uid;
    @FieldName("gzuserhomt_id")
    String gzuserhomt_id;
    @FieldName("type")
    String type;

    public UpdateFollowRequest(String uid, String gzuserhomt_id, String type) {
        this.uid = uid;
        this.gzuserhomt_id = gzuserhomt_id;
        this.type = type;
    }

    @Override
    public String getUrl() {
        return "api/post/followaddcal";
    }
}
