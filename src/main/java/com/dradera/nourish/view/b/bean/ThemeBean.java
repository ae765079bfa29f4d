/*
 * A topic's id and name, plus the public aBoolean flag that ThemeAdapter reads when drawing its
 * check mark.
 */
package com.dradera.nourish.view.b.bean;

public class ThemeBean {
    private String id;
    private String name;
    public boolean aBoolean;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
