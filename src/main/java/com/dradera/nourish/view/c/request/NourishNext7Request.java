/*
 * Gathers six parameters for the recommendation path: five from the caller, plus the uid, which
 * the constructor reads from the application itself.
 */
package com.dradera.nourish.view.c.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class NourishNext7Request extends BaseRequest {
    @FieldName("uid")
    String uid;
    @FieldName("type")
    String type;
    @FieldName("age")
    String age;
    @FieldName("sex")
    String sex;
    @FieldName("symptomdetails_id")
    String symptomdetails_id;
    @FieldName("constitution_id")
    String constitution_id;

    public NourishNext7Request(String type, String age, String sex, String symptomdetails_id, String constitution_id) {
        // Reading uid here means callers such as CPresenter.getNourishGoods need not pass it; the
        // value is fixed when the request is built.
        uid = NourishApplication.getInstance().getUid();
        this.type = type;
        this.age = age;
        this.sex = sex;
        this.symptomdetails_id = symptomdetails_id;
        this.constitution_id = constitution_id;
    }

    @Override
    public String getUrl() {
        return "api/Shop/recommendshop";
    }
}
