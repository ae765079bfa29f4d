/*
 * Holds one forum post with its author, text, images, talks and inline comments, plus the
 * is_collect and is_zan flags beside collectnum and zannum. Flags and counts are strings, so
 * callers compare or parse them as text. List fields have no initializer and stay null when
 * absent. The nested image and talk types reuse HomeBean.BannerBean and ShoppingTypeBean, so an
 * image carries only an image string and a talk only an id and name.
 */
package com.dradera.nourish.view.b.bean;

import com.dradera.nourish.view.a.bean.ShoppingTypeBean;
import com.dradera.nourish.view.c.bean.HomeBean;

import java.util.List;

public class ForumBean {
    private String collectnum;
    private List<CommentBean> comment;
    private String createtime;
    private String id;
    private String is_collect;
    private String is_zan;
    private String message;
    private String name;
    private List<PostImagesBean> post_images;
    private String postnum;
    private List<TalkBean> talk;
    private String user_avatar;
    private String user_name;
    private String userhome_id;
    private String zannum;

    public String getCollectnum() {
        return collectnum;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public String getIs_zan() {
        return is_zan;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public List<PostImagesBean> getPost_images() {
        return post_images;
    }

    public String getPostnum() {
        return postnum;
    }

    public List<TalkBean> getTalk() {
        return talk;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUserhome_id() {
        return userhome_id;
    }

    public String getZannum() {
        return zannum;
    }

    /**
     * A comment on the post, with its own is_zan flag and zannum as strings; unlike the post, it
     * holds no nested lists.
     */
    public static class CommentBean {
        private String createtime;
        private String id;
        private String is_zan;
        private String message;
        private String userimage;
        private String username;
        private String zannum;

        public String getCreatetime() {
            return createtime;
        }

        public String getId() {
            return id;
        }

        public String getIs_zan() {
            return is_zan;
        }

        public String getMessage() {
            return message;
        }

        public String getUserimage() {
            return userimage;
        }

        public String getUsername() {
            return username;
        }

        public String getZannum() {
            return zannum;
        }
    }

    /**
     * Adds nothing, so each post image exposes only getImage, inherited from HomeBean.BannerBean.
     */
    public static class PostImagesBean extends HomeBean.BannerBean {
    }

    /**
     * Talks reuse ShoppingTypeBean, so each is Serializable and has setters, unlike the
     * getter-only fields of this bean.
     */
    public static class TalkBean extends ShoppingTypeBean {
    }
}
