/*
 * Plain holder of seven String values parsed from the responses of both counselor requests;
 * CounselorPresenter passes it to the viewer as is. The class sets no defaults, so any field the
 * response leaves out stays null and callers should check before use.
 */
package com.dradera.nourish.view.d.ui.counselor.bean;

public class CounselorBean {
    /**
     * Held as a String like every other field, so any number formatting or arithmetic is left to
     * the caller.
     */
    private String totalPay;
    private String image;
    private String issqhealthl;
    private String departnum;
    private String healthlevel;
    private String zhinum;
    private String jiannum;

    public String getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(String totalPay) {
        this.totalPay = totalPay;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIssqhealthl() {
        return issqhealthl;
    }

    public void setIssqhealthl(String issqhealthl) {
        this.issqhealthl = issqhealthl;
    }

    public String getDepartnum() {
        return departnum;
    }

    public void setDepartnum(String departnum) {
        this.departnum = departnum;
    }

    public String getHealthlevel() {
        return healthlevel;
    }

    public void setHealthlevel(String healthlevel) {
        this.healthlevel = healthlevel;
    }

    public String getZhinum() {
        return zhinum;
    }

    public void setZhinum(String zhinum) {
        this.zhinum = zhinum;
    }

    public String getJiannum() {
        return jiannum;
    }

    public void setJiannum(String jiannum) {
        this.jiannum = jiannum;
    }
}
