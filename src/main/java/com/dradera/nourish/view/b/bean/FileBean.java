/*
 * Carries one file URL and a public flag that starts false; sendInvitation sends a list of these.
 */
package com.dradera.nourish.view.b.bean;

public class FileBean {

    private String urls;
    public boolean aBoolean = false;
    public String getUrls() {
        return urls;
    }
    public void setUrls(String urls) {
        this.urls = urls;
    }
}
