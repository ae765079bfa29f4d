/*
 * Update-check response: a file value, a force flag stored as a string, and an integer
 * version_number.
 */
package com.dradera.nourish.view.login.bean;

public class UpdateBean {
    private String file;
    private String force;
    private int version_number;

    public String getFile() {
        return file;
    }

    public String getForce() {
        return force;
    }

    public int getVersion_number() {
        return version_number;
    }
}
