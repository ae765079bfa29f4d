/*
 * Fetches one symptom's details by my_id, the same key the delete request uses, with no user id.
 */
package com.dradera.nourish.view.c.ui.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

//症状详情
public class SymptomsRequest extends BaseRequest{
    @FieldName("my_id")
    public String my_id;
    public SymptomsRequest(String my_id) {
        this.my_id = my_id;
    }

    @Override
    public String getUrl() {
        return "api/Zytwo/symptomdetailsdetail";
    }
}
