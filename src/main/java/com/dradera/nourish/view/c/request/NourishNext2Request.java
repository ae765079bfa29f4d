/*
 * Holds the status and age parameters for the symptom-selection path, each tagged with its
 * FieldName parameter name.
 */
package com.dradera.nourish.view.c.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class NourishNext2Request extends BaseRequest {
    @FieldName("status")
    String status;
    @FieldName("age")
    String age;

    /**
     * Both values are stored as given, including null.
     */
    public NourishNext2Request(String status, String age) {
        this.status = status;
        this.age = age;
    }

    @Override
    public String getUrl() {
        return "api/Shop/selectsymptom";
    }
}
