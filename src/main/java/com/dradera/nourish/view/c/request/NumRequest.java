/*
 * Sends the same parameter as HomeRequest, the current uid as userhome_id, but for the newnum
 * path.
 */
package com.dradera.nourish.view.c.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class NumRequest extends BaseRequest {
    @FieldName("userhome_id")
    String userhome_id;

    public NumRequest() {
        // Captured once, when the request is built.
        userhome_id = NourishApplication.getInstance().getUid();
    }

    @Override
    public String getUrl() {
        return "api/Zytwo/newnum";
    }
}
