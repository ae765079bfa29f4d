/*
 * Holds one consultation entry with an id, a name and a backcontent text, read only through
 * getters.
 */
package com.dradera.nourish.view.c.ui.bean;

public class ConsultationBean {
    private String backcontent;
    private String id;
    private String name;

    public String getBackcontent() {
        return backcontent;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
