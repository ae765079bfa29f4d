/*
 * A user's home page: name, avatar, image, brief, two counts, the is_guanzhu flag and a list of
 * post items, each with its own talk entries.
 */
package com.dradera.nourish.view.d.bean;

import com.dradera.nourish.view.b.bean.InvitationBean;

import java.util.List;

public class UserHomeBean {
    private String avatar;
    private String bgz_num;
    private String brief;
    private String gz_num;
    private String image;
    private String is_guanzhu;
    private List<MypostdataBean> mypostdata;
    private String name;

    public String getAvatar() {
        return avatar;
    }

    public String getBgz_num() {
        return bgz_num;
    }

    public String getBrief() {
        return brief;
    }

    public String getGz_num() {
        return gz_num;
    }

    public String getImage() {
        return image;
    }

    public String getIs_guanzhu() {
        return is_guanzhu;
    }

    public List<MypostdataBean> getMypostdata() {
        return mypostdata;
    }

    public String getName() {
        return name;
    }

    /**
     * Shares its name with NotesBean.MypostdataBean but is a separate, smaller type without
     * postnum or zannum.
     */
    public static class MypostdataBean {
        private String id;
        private String image;
        private String name;
        private List<TalkBean> talk;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public List<TalkBean> getTalk() {
            return talk;
        }

        /**
         * Empty subclass, so talk entries keep every InvitationBean.TalkBean member under a type
         * of their own.
         */
        public static class TalkBean extends InvitationBean.TalkBean {
        }
    }
}
