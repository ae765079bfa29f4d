/*
 * Face analysis result read by CameraVideoActivity. Age, beauty, expression and pressure are each
 * a String printed after its label.
 */
package com.dradera.nourish.view.c.ui.bean;

public class FaceBean {
    private String age;
    private String beauty;
    private String expression;
    private String pressure;

    public String getAge() {
        return age;
    }

    public String getBeauty() {
        return beauty;
    }

    public String getExpression() {
        return expression;
    }

    public String getPressure() {
        return pressure;
    }
}
