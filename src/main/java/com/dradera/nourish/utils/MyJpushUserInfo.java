/*
 * Holds a push message id and a status as strings, exposed through getters only.
 */
package com.dradera.nourish.utils;

public class MyJpushUserInfo {
    private String pushmessage_id;
    private String status;

    public String getPushmessage_id() {
        return pushmessage_id;
    }

    public String getStatus() {
        return status;
    }
}
