/*
 * Holds one review's commit time, message text and author name as strings, read through getters
 * only; HomeBean.PjBean extends it.
 */
package com.dradera.nourish.view.a.bean;

public class AllEvaluateBean {
    private String committime;
    private String message;
    private String name;

    public String getCommittime() {
        return committime;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }
}
