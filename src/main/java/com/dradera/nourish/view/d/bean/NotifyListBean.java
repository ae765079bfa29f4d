/*
 * One notification row as strings: name, message, creation time and an order_id.
 */
package com.dradera.nourish.view.d.bean;

public class NotifyListBean {
    private String createtime;
    private String message;
    private String name;
    private String order_id;

    public String getCreatetime() {
        return createtime;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getOrder_id() {
        return order_id;
    }
}
