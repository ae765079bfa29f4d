/*
 * Gathers the values for submitting one order, seven Strings each under a key of its own name, for
 * the relative path api/Order/submitorder.
 */
package com.dradera.nourish.view.a.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

/**
 * 提交一个订单
 *
 */
public class Submit1OrderRequest extends BaseRequest {
    /**
     * All seven parameters are Strings taken by position, in the same order as the fields below,
     * so a caller that swaps two of them, such as goods_id and goodsprice_id, still compiles.
     */
    public Submit1OrderRequest(String uid, String ids, String mycoupon_id, String integral, String myaddress_id, String goods_id, String goodsprice_id) {
        this.uid = uid;
        this.ids = ids;
        this.mycoupon_id = mycoupon_id;
        this.integral = integral;
        this.myaddress_id = myaddress_id;
        this.goods_id = goods_id;
        this.goodsprice_id = goodsprice_id;
    }
    @FieldName("uid")
    String uid;
    @FieldName("ids")
    String ids;
//使用的优惠券ID
    @FieldName("mycoupon_id")
    String mycoupon_id;
//使用积分
    @FieldName("integral")
    String integral;
  //  收货地址id
    @FieldName("myaddress_id")
    String myaddress_id;
    //  商品id
    @FieldName("goods_id")
    String goods_id;
  //  商品规格id
    @FieldName("goodsprice_id")
    String goodsprice_id;

    @Override
    public String getUrl() {
        return "api/Order/submitorder";
    }
}
