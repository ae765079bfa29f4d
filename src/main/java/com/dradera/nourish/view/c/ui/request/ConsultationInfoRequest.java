/*
 * Builds the information-detail request from a caller-supplied id plus the current user's id.
 */
package com.dradera.nourish.view.c.ui.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

//资讯详情
public class ConsultationInfoRequest extends BaseRequest{
    @FieldName("id")
    public String id;
    /**
     * Captured at construction, so a request built before a user change keeps the old uid.
     */
    @FieldName("userhome_id")
    public String userhome_id= NourishApplication.getInstance().getUid();
    public ConsultationInfoRequest(String id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        return "api/Zytwo/infomationdetail";
    }
}
