/*
 * Carries the uid parameter for the constitution list path; CPresenter fills it from the
 * application's current uid.
 */
package com.dradera.nourish.view.c.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class NourishNext4Request extends BaseRequest {
    @FieldName("uid")
    String uid;

    public NourishNext4Request(String uid) {
        this.uid = uid;
    }

    @Override
    public String getUrl() {
        return "api/Shop/constitutionlist";
    }
}
