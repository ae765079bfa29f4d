/*
 * Requests one page of the information list, filtered by name, with all three parameters held as
 * strings.
 */
package com.dradera.nourish.view.c.ui.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

//资讯
public class ConsultationRequest extends BaseRequest{

    @FieldName("name")
    public String name;
    @FieldName("page")
    public String page;
    @FieldName("page_count")
    public String page_count;

    /**
     * Arguments are stored as given; nothing here parses or checks them, so null or non-numeric
     * values pass straight through.
     */
    public ConsultationRequest(String name, String page, String page_count) {
        this.name = name;
        this.page = page;
        this.page_count = page_count;
    }

    @Override
    public String getUrl() {
        return "api/Zytwo/infomationlist";
    }
}
