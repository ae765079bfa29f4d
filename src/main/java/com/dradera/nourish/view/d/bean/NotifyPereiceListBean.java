/*
 * One notification with a user's name and avatar, a message and its time; NotifyDataBean.GzBean
 * reuses these fields as they are.
 */
package com.dradera.nourish.view.d.bean;

public class NotifyPereiceListBean {
    private String createtime;
    private String message;
    private String user_avatar;
    private String user_name;

    public String getCreatetime() {
        return createtime;
    }

    public String getMessage() {
        return message;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_name() {
        return user_name;
    }
}
