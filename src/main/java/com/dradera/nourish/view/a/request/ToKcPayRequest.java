/*
 * Holds an id, a type, a coupon id, points and a stored-value card id from the caller, plus the
 * current user id, for the relative path api/order/course_alipay.
 */
package com.dradera.nourish.view.a.request;

import com.dradera.nourish.NourishApplication;
import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class ToKcPayRequest extends BaseRequest {
    public ToKcPayRequest(String id, String type, String mycoupon_id, String integral, String storecard_id) {
        this.id = id;
        // uid is the one field the caller does not supply; it is taken from the application
        // instance at construction.
        this.uid = NourishApplication.getInstance().getUid();
        this.type = type;
        this.mycoupon_id = mycoupon_id;
        this.integral = integral;
        this.storecard_id = storecard_id;
    }
    @FieldName("id")
    String id;
    @FieldName("uid")
    String uid;
    //  类型
    @FieldName("type")
    String type;
    //  使用的优惠券ID
    @FieldName("mycoupon_id")
    String mycoupon_id;
    //  积分
    @FieldName("integral")
    String integral;
    //  使用的储值卡ID
    @FieldName("storecard_id")
    String storecard_id;
    @Override
    public String getUrl() {
        return "api/order/course_alipay";
    }
}
