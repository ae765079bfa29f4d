/*
 * Targets api/Zytwo/myfootdelete with only the user id, labelled userhome_id. No entry id is
 * carried, so the request identifies the user alone.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class BrowseDeteleRequest extends BaseRequest {
    @FieldName("userhome_id")
    String userhome_id;

    public BrowseDeteleRequest(String userhome_id) {
        this.userhome_id = userhome_id;
    }

    @Override
    public String getUrl() {
        return "api/Zytwo/myfootdelete";
    }
}
