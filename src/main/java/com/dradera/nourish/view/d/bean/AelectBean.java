/*
 * One logistics step: its status text and time, read by SelectAdapter.
 */
package com.dradera.nourish.view.d.bean;

public class AelectBean {
    private String status;
    private String time;

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
