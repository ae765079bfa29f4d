/*
 * Describes one topic with its author fields and a list of child posts. Each ChildBean carries a
 * post's counts, flags, author and imagedata list, and the list entries reuse ShoppingTypeBean, so
 * each image is an id and name pair. TopicImageAdapter loads each image from getName of those
 * entries. All counts and flags are strings, and lists have no initializer, so they stay null when
 * absent.
 */
package com.dradera.nourish.view.b.bean;

import com.dradera.nourish.view.a.bean.ShoppingTypeBean;

import java.util.List;

public class TopicBean {
    private String avatar;
    private String brief;
    private List<ChildBean> child;
    private String dongtai;
    private String id;
    private String is_guanzhu;
    private String realname;
    private String talreadnum;

    public String getAvatar() {
        return avatar;
    }

    public String getBrief() {
        return brief;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public String getDongtai() {
        return dongtai;
    }

    public String getId() {
        return id;
    }

    public String getIs_guanzhu() {
        return is_guanzhu;
    }

    public String getRealname() {
        return realname;
    }

    public String getTalreadnum() {
        return talreadnum;
    }

    /**
     * A post under the topic; is_guanzhu, is_collect and is_zan are strings, so compare them as
     * text, and zannum, collectnum and commentnum must be parsed before any arithmetic.
     */
    public static class ChildBean {
        private String collectnum;
        private String commentnum;
        private String createtime;
        private String id;
        private List<ImagedataBean> imagedata;
        private String is_collect;
        private String is_guanzhu;
        private String is_zan;
        private String name;
        private String userhome_avatar;
        private String userhome_id;
        private String userhome_name;
        private String zannum;

        public String getCollectnum() {
            return collectnum;
        }

        public String getCommentnum() {
            return commentnum;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getId() {
            return id;
        }

        public List<ImagedataBean> getImagedata() {
            return imagedata;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public String getIs_guanzhu() {
            return is_guanzhu;
        }

        public String getIs_zan() {
            return is_zan;
        }

        public String getName() {
            return name;
        }

        public String getUserhome_avatar() {
            return userhome_avatar;
        }

        public String getUserhome_id() {
            return userhome_id;
        }

        public String getUserhome_name() {
            return userhome_name;
        }

        public String getZannum() {
            return zannum;
        }

        /**
         * getName holds the value TopicImageAdapter hands to GlideUtils.setImageFillet as the
         * image source; id is not read there.
         */
        public static class ImagedataBean extends ShoppingTypeBean {
        }
    }
}
