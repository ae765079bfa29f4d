/*
 * Fetches one health course's detail by id, tagging the request with the user id current when it
 * was built.
 */
package com.dradera.nourish.view.c.ui.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

//健康课程详情
public class ExcellentInfoRequest extends BaseRequest{
    @FieldName("id")
    public String id;
    /**
     * Set by the initializer, before the constructor body assigns id.
     */
    @FieldName("userhome_id")
    public String userhome_id= NourishApplication.getInstance().getUid();

    public ExcellentInfoRequest(String id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        return "api/Zytwo/healthdetail";
    }
}
