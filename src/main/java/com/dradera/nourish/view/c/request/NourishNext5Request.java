/*
 * Carries the sex parameter for the question path; CPresenter's getExerciseProblem builds it from
 * its own sex argument.
 */
package com.dradera.nourish.view.c.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class NourishNext5Request extends BaseRequest {
    @FieldName("sex")
    String sex;

    public NourishNext5Request(String sex) {
        this.sex = sex;
    }

    @Override
    public String getUrl() {
        return "api/Shop/measurequestion";
    }
}
