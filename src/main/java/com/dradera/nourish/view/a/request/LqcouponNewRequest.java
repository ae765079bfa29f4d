/*
 * Pairs a caller's coupon id with the current user id for the relative path api/Zytwo/lqcoupon.
 */
package com.dradera.nourish.view.a.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class LqcouponNewRequest extends BaseRequest {
    public LqcouponNewRequest (String ids) {
        this.coupon_id = ids;
        // The user id is read once, here, from the application instance, so the field keeps the
        // value current at construction.
        this.userhome_id = NourishApplication.getInstance().getUid();

    }
    @FieldName("coupon_id")
    String coupon_id;
    @FieldName("userhome_id")
    String userhome_id;

    @Override
    public String getUrl() {
        return "api/Zytwo/lqcoupon";
    }
}
