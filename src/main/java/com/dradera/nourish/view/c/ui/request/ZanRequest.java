/*
 * Sends a like for one health course, pairing the caller's course id with the application's
 * current user id.
 */
package com.dradera.nourish.view.c.ui.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class ZanRequest extends BaseRequest{
    @FieldName("course_id")
    public String course_id;
    /**
     * Read at construction time, so the request holds the uid of that moment.
     */
    @FieldName("userhome_id")
    public String userhome_id= NourishApplication.getInstance().getUid();

    public ZanRequest(String course_id) {
        this.course_id = course_id;
    }
    @Override
    public String getUrl() {
        return "api/Zytwo/healthtzan";
    }
}
