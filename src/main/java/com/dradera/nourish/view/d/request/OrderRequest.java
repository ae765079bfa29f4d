/*
 * Queries api/Order/myorder for a user, with orderType sent as paystatus and an optional orderid
 * filter.
 */
package com.dradera.nourish.view.d.request;

import com.dradera.nourish.net.base.BaseRequest;
import com.dradera.nourish.net.base.FieldName;

public class OrderRequest extends BaseRequest {
    @FieldName("uid")
    String uid;
    @FieldName("paystatus")
    String paystatus;
    @FieldName("orderid")
    String orderid;

    /**
     * Without a search term, orderid is set to an empty string rather than left null, so this
     * constructor never leaves it unset.
     */
    public OrderRequest(String uid, String orderType) {
        this.uid = uid;
        this.paystatus = orderType;
        this.orderid = "";
    }

    /**
     * The searchOrder argument fills orderid as given, so a null passed here stays null.
     */
    public OrderRequest(String uid, String orderType, String searchOrder) {
        this.uid = uid;
        this.paystatus = orderType;
        this.orderid = searchOrder;
    }

    @Override
    public String getUrl() {
        return "api/Order/myorder";
    }
}
