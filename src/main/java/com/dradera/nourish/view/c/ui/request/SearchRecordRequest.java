/*
 * Fetches the current user's search records, carrying only the uid read from the application when
 * the object is built.
 */
package com.dradera.nourish.view.c.ui.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class SearchRecordRequest extends BaseRequest{
    @FieldName("userhome_id")
    public String userhome_id= NourishApplication.getInstance().getUid();
    @Override
    public String getUrl() {
        return "api/Zytwo/searchrecord";
    }
}
