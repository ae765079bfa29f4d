/*
 * Fetches a constitution report detail by my_id; the caller's value is stored unchecked and no
 * user id is added.
 */
package com.dradera.nourish.view.c.ui.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

//体质测评报告
public class TextReportRequest extends BaseRequest{
    @FieldName("my_id")
    public String  my_id;
    public TextReportRequest(String my_id) {
        this.my_id = my_id;
    }

    @Override
    public String getUrl() {
        return "api/Zytwo/constitutiondetail";
    }
}
