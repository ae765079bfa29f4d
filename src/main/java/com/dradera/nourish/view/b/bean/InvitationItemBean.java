/*
 * Read-only record for one entry in the list that BPresenter.getInvitationItemList delivers to
 * onSuccessItem. It has getters but no setters or constructor, so the private fields can only be
 * filled by code that writes them directly. Every value is a String, counts and times included.
 */
package com.dradera.nourish.view.b.bean;

public class InvitationItemBean {

    private String id;
    private String userhome_id;
    private String postcate_id;
    private String name;
    private String message;
    /**
     * Counts such as readnum, commit_num and zan_num are strings, so a caller that sorts or adds
     * them must parse them first and cope with a null or non-numeric value.
     */
    private String readnum;
    private String commit_num;
    private String zan_num;
    private String updatetime;
    private String image;
    private String createtime;
    private String user_name;
    private String user_avatar;

    public String getId() {
        return id;
    }

    public String getUserhome_id() {
        return userhome_id;
    }

    public String getPostcate_id() {
        return postcate_id;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    public String getReadnum() {
        return readnum;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getImage() {
        return image;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getCommit_num() {
        return commit_num;
    }

    public String getZan_num() {
        return zan_num;
    }

}
