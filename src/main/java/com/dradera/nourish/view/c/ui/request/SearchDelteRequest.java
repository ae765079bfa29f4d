/*
 * Deletes search records for the current user; the uid, read at construction, is its only field.
 */
package com.dradera.nourish.view.c.ui.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class SearchDelteRequest extends BaseRequest{
    @FieldName("userhome_id")
    public String userhome_id= NourishApplication.getInstance().getUid();
    @Override
    public String getUrl() {
        return "api/Zytwo/searchrecorddelete";
    }
}
