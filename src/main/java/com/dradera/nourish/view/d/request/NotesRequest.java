/*
 * Pages through api/Zytwo/mybsc for a user, storing the uid argument in userhome_id. page and
 * page_count are strings passed through unchanged.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class NotesRequest extends BaseRequest {
    @FieldName("userhome_id")
    String userhome_id;
    @FieldName("page")
    String page;
    @FieldName("page_count")
    String page_count;

    public NotesRequest(String uid, String page, String page_count) {
        this.userhome_id = uid;
        this.page = page;
        this.page_count = page_count;
    }

    @Override
    public String getUrl() {
        return "api/Zytwo/mybsc";
    }
}
