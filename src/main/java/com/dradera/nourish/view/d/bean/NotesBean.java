/*
 * Holds a user's notes page: profile strings and counts, plus three lists of items, each list
 * typed by its own nested class. The post and collection items reuse InvitationBean.TalkBean for
 * their talk entries through empty subclasses, while the third item type reuses ShoppingTypeBean
 * for both its images and its talk entries. That third type is the only nested type that is
 * Serializable. All values are strings or lists and are returned as stored.
 */
package com.dradera.nourish.view.d.bean;

import com.dradera.nourish.view.a.bean.ShoppingTypeBean;
import com.dradera.nourish.view.b.bean.InvitationBean;

import java.io.Serializable;
import java.util.List;

public class NotesBean {
    private String avatar;
    private String brief;
    private String fansnum;
    private String gznum;
    private String image;
    private String mycaognum;
    private List<MycaogtdataBean> mycaogtdata;
    private List<MypostdataBean> mypostdata;
    private String mypostnum;
    private List<MyscdataBean> myscdata;
    private String myscnum;
    private String name;

    public String getAvatar() {
        return avatar;
    }

    public String getBrief() {
        return brief;
    }

    public String getFansnum() {
        return fansnum;
    }

    public String getGznum() {
        return gznum;
    }

    public String getImage() {
        return image;
    }

    public String getMycaognum() {
        return mycaognum;
    }

    public List<MycaogtdataBean> getMycaogtdata() {
        return mycaogtdata;
    }

    public List<MypostdataBean> getMypostdata() {
        return mypostdata;
    }

    public String getMypostnum() {
        return mypostnum;
    }

    public List<MyscdataBean> getMyscdata() {
        return myscdata;
    }

    public String getMyscnum() {
        return myscnum;
    }

    public String getName() {
        return name;
    }

    /**
     * One post item with its counts and the talk entries attached to it.
     */
    public static class MypostdataBean {
        private String id;
        private String image;
        private String name;
        private String postnum;
        private List<TalkBean> talk;
        private String zannum;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getPostnum() {
            return postnum;
        }

        public List<TalkBean> getTalk() {
            return talk;
        }

        public String getZannum() {
            return zannum;
        }

        /**
         * Empty subclass that gives this list its own element type while keeping every
         * InvitationBean.TalkBean member.
         */
        public static class TalkBean extends InvitationBean.TalkBean {
        }
    }

    /**
     * Differs from the post item by also carrying the author's name and avatar and the is_gz flag.
     */
    public static class MyscdataBean {
        private String id;
        private String image;
        private String is_gz;
        private String name;
        private String postnum;
        private List<TalkBeanX> talk;
        private String user_avatar;
        private String user_name;
        private String zannum;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getIs_gz() {
            return is_gz;
        }

        public String getName() {
            return name;
        }

        public String getPostnum() {
            return postnum;
        }

        public List<TalkBeanX> getTalk() {
            return talk;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getZannum() {
            return zannum;
        }

        /**
         * Named TalkBeanX to keep it apart from the post item's TalkBean; it adds nothing to
         * InvitationBean.TalkBean.
         */
        public static class TalkBeanX extends InvitationBean.TalkBean {
        }
    }

    /**
     * Serializable, unlike the other two item types, so it can go in an Intent extra; Java
     * serialization then also writes both lists, whose elements must be serializable at runtime
     * for that to succeed.
     */
    public static class MycaogtdataBean implements Serializable {
        private String id;
        private String image;
        private List<ImagedataBean> imagedata;
        private String message;
        private String name;
        private String postnum;
        /**
         * Talk entries here reuse ShoppingTypeBean, not InvitationBean.TalkBean as in the other
         * two item types.
         */
        private List<TalkBeanXX> talk;
        private String zannum;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public List<ImagedataBean> getImagedata() {
            return imagedata;
        }

        public String getMessage() {
            return message;
        }

        public String getName() {
            return name;
        }

        public String getPostnum() {
            return postnum;
        }

        public List<TalkBeanXX> getTalk() {
            return talk;
        }

        public String getZannum() {
            return zannum;
        }

        /**
         * Empty subclasses of ShoppingTypeBean: images and talk entries share its fields but get
         * distinct types.
         */
        public static class ImagedataBean extends ShoppingTypeBean {
        }

        public static class TalkBeanXX extends ShoppingTypeBean {
        }
    }
}
