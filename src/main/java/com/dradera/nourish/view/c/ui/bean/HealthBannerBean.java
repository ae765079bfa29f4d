/*
 * Banner entry holding only the image string to display.
 */
package com.dradera.nourish.view.c.ui.bean;

public class HealthBannerBean {
    private String image;

    public String getImage() {
        return image;
    }
}
