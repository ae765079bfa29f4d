/*
 * Requests a page of the health course list filtered by name, type and course category, each
 * passed as a string.
 */
package com.dradera.nourish.view.c.ui.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

//健康课程列表
public class ExcellentRequest extends BaseRequest{

    @FieldName("name")
    public String name;
    @FieldName("type")
    public String type;
    @FieldName("coursecate_id")
    public String coursecate_id;
    @FieldName("page")
    public String page;
    @FieldName("page_count")
    public String page_count;

    /**
     * Stores all five values as given, in parameter order; swapping type and coursecate_id still
     * compiles because both are strings.
     */
    public ExcellentRequest(String name, String type, String coursecate_id, String page, String page_count) {
        this.name = name;
        this.type = type;
        this.coursecate_id = coursecate_id;
        this.page = page;
        this.page_count = page_count;
    }

    @Override
    public String getUrl() {
        return "api/Zytwo/healthlist";
    }
}
