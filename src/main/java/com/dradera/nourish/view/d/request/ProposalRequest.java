/*
 * Carries a user id and a message text to the api/Info/myback endpoint; the message goes under the
 * parameter name "message", not the field name msg.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class ProposalRequest  extends BaseRequest {

    public ProposalRequest(String uid, String msg) {
        this.uid = uid;
        this.msg = msg;
    }

    @FieldName("uid")
    String uid;
    @FieldName("message")
    String msg;

    @Override
    public String getUrl() {
        return "api/Info/myback";
    }
}
