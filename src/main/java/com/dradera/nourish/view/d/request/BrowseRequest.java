/*
 * Pages through api/Zytwo/myfoot for a user. userhome_id picks the user, and page and page_count
 * are kept as strings exactly as passed in, with no defaults or range checks.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class BrowseRequest extends BaseRequest {
    @FieldName("userhome_id")
    String userhome_id;
    @FieldName("page")
    String page;
    @FieldName("page_count")
    String page_count;

    public BrowseRequest(String userhome_id, String page, String page_count) {
        this.userhome_id = userhome_id;
        this.page = page;
        this.page_count = page_count;
    }

    @Override
    public String getUrl() {
        return "api/Zytwo/myfoot";
    }
}
