/*
 * Targets api/Zytwo/myinfo for the user id passed in, which is stored in the userhome_id field.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class MyInforRequest extends BaseRequest {
    @FieldName("userhome_id")
    String userhome_id;

    public MyInforRequest(String uid) {
        this.userhome_id = uid;
    }

    @Override
    public String getUrl() {
        return "api/Zytwo/myinfo";
    }
}
