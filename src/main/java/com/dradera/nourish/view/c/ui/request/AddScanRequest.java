/*
 * Sends one id to the add_scan path; the id given to the constructor is the request's only field.
 */
package com.dradera.nourish.view.c.ui.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class AddScanRequest extends BaseRequest{
    public AddScanRequest(String id) {
        this.id = id;
    }

    @FieldName("id")
    public String id;

    @Override
    public String getUrl() {
        return "api/Zytwo/add_scan";
    }
}
