/*
 * Wraps a single id, sent under the name "id", for the api/Order/cxkd endpoint; the constructor is
 * the only place it is set.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class SelectRequest extends BaseRequest {

    public SelectRequest(String id) {
        this.id=id;
    }
    @FieldName("id")
    String id;
    @Override
    public String getUrl() {
        return "api/Order/cxkd";
    }
}
