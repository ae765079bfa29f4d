/*
 * Request for the api/Zytwo/applyhealth endpoint carrying the current user's uid as userhome_id;
 * goApplyHealthr sends it.
 */
package com.dradera.nourish.view.d.ui.counselor.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * 申请健康谘询师
 */
public class AppCounselorRequest extends BaseRequest {
    @Override
    public String getUrl() {
        return "api/Zytwo/applyhealth";
    }

    /**
     * The uid is read when the request object is built, so it belongs to whoever is logged in at
     * that moment.
     */
    @FieldName("userhome_id")
    public String userhome_id = NourishApplication.getInstance().getUid();
}
