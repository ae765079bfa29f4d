/*
 * Sends two ids, uid and touid, to api/Zytwo/personpage, in the same order as the constructor
 * takes them.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class UserHomeRequest extends BaseRequest {


    @FieldName("uid")
    String uid;
    @FieldName("touid")
    String touid;

    public UserHomeRequest(String uid, String touid) {
        this.uid=uid;
        this.touid = touid;
    }

    @Override
    public String getUrl() {
        return "api/Zytwo/personpage";
    }
}
