/*
 * Sends a cardnumber and the current user's id to api/Zytwo/lqcard. The user id is taken from
 * NourishApplication inside the constructor, so only the card number comes from the caller.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class DLqCardRequest extends BaseRequest {
    @FieldName("cardnumber")
    String cardnumber;
    @FieldName("userhome_id")
    String userhome_id;

    public DLqCardRequest(String cardnumber) {
        this.cardnumber = cardnumber;
        this.userhome_id = NourishApplication.getInstance().getUid();
    }

    @Override
    public String getUrl() {
        return "api/Zytwo/lqcard";
    }
}
