/*
 * Carries a mobile number and a code for the current user to one of two endpoints, chosen by type.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class ChagePhoneRequest extends BaseRequest {
    @FieldName("userhome_id")
    String userhome_id;
    @FieldName("mobile")
    String mobile;
    @FieldName("code")
    String code;

    int type;

    public ChagePhoneRequest(String mobile, String code, int type) {
        // Read once at construction, so a later change of user does not alter this request.
        this.userhome_id = NourishApplication.getInstance().getUid();
        this.mobile = mobile;
        this.code = code;
        this.type = type;
    }

    @Override
    public String getUrl() {
        // A type of 1 gives upd_mobile1; any other value, such as 0 or 2, gives upd_mobile2.
        if(type==1)
            return "api/Extract/upd_mobile1";
        return "api/Extract/upd_mobile2";
    }
}
