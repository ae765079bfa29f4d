/*
 * Request for the api/Zytwo/healthlvelnow endpoint carrying the current user's uid as userhome_id;
 * goCounselor sends it.
 */
package com.dradera.nourish.view.d.ui.counselor.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class CounselorRequest extends BaseRequest {
    @Override
    public String getUrl() {
        return "api/Zytwo/healthlvelnow";
    }

    @FieldName("userhome_id")
    public String userhome_id = NourishApplication.getInstance().getUid();
}
