/*
 * Runs a search for a caller-given name, tagged with the current user's id.
 */
package com.dradera.nourish.view.c.ui.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class SearchRequest extends BaseRequest{

    @FieldName("name")
    public String name;
    /**
     * Captured when the object is created, before the constructor stores name.
     */
    @FieldName("userhome_id")
    public String userhome_id= NourishApplication.getInstance().getUid();

    public SearchRequest(String name) {
        this.name = name;
    }

    @Override
    public String getUrl() {
        return "api/Zytwo/search";
    }
}
