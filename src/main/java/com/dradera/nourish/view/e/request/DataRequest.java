/*
 * Request for the api/Zytwo/calendar endpoint carrying the requested day and the current user's
 * uid, each sent under the name in its FieldName annotation.
 */
package com.dradera.nourish.view.e.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class DataRequest extends BaseRequest {

    @FieldName("day")
    String  day;
    @FieldName("userhome_id")
    String  userhome_id;

    public DataRequest(String day) {
        this.day = day;
        // The uid is read once, at construction, so the request keeps whatever value the
        // application held at that moment.
        userhome_id = NourishApplication.getInstance().getUid();
    }

    @Override
    public String getUrl() {
        return "api/Zytwo/calendar";
    }
}
