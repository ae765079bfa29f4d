/*
 * One order as MyOrderAdapter reads it: display number orderid, the id used in requests and
 * extras, total price, createtime for the payment countdown, paystatus code and goods lines. It is
 * Serializable so EvaluateActivity can receive it as an extra.
 */
package com.dradera.nourish.view.d.bean;

import com.dradera.nourish.view.a.bean.ShoppingCartBean;
import java.io.Serializable;
import java.util.List;

public class OrderBean implements Serializable {
    private String allprice;
    private String createtime;
    private List<ShoppingCartBean> detail;
    private String id;
    private String orderid;
    private String paystatus;

    public String getAllprice() {
        return allprice;
    }

    public String getCreatetime() {
        return createtime;
    }

    public List<ShoppingCartBean> getDetail() {
        return detail;
    }

    public String getId() {
        return id;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getPaystatus() {
        return paystatus;
    }
}
