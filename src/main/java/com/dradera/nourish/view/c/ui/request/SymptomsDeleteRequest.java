/*
 * Deletes one symptom entry identified by my_id; unlike the search requests, no user id is
 * attached here.
 */
package com.dradera.nourish.view.c.ui.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

//删除症状
public class SymptomsDeleteRequest extends BaseRequest{
    @FieldName("my_id")
    public String my_id;
    public SymptomsDeleteRequest(String my_id) {
        this.my_id = my_id;
    }

    @Override
    public String getUrl() {
        return "api/Zytwo/mysymptomdelete";
    }
}
