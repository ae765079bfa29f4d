/*
 * Targets api/Info/mystorecarddetail. The constructor argument, though named uid, is stored in the
 * id field.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class DCardInfoRequest extends BaseRequest {
    @FieldName("id")
    String id;

    public DCardInfoRequest(String uid) {
        this.id = uid;
    }

    @Override
    public String getUrl() {
        return "api/Info/mystorecarddetail";
    }
}
