/*
 * Carries one id parameter for the symptom-details path, set once in the constructor.
 */
package com.dradera.nourish.view.c.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class NourishNext3Request extends BaseRequest {
    @FieldName("id")
    String id;

    /**
     * CPresenter passes its sid argument here.
     */
    public NourishNext3Request(String id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        return "api/Shop/selectsymptomdetails";
    }
}
