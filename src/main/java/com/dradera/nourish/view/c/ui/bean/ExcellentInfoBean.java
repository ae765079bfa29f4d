package com.dradera.nourish.view.c.ui.bean;

import com.dradera.nourish.view.a.bean.ShoppingGoodsBean;

import java.io.Serializable;
import java.util.List;

/**
 * Groups what the course detail page loads in one response: the course itself, its comments,
 * related goods and recommended courses. ExcellentCommentFragment builds its rows from commitdata.
 * The recommended courses reuse the course-card fields, so ExcellentDetailAdapter can show them
 * through ExcellentAdapter.
 */
public class ExcellentInfoBean implements Serializable {
    private List<CommitdataBean> commitdata;
    private CoursedataBean coursedata;
    private List<GoodsdataBean> goodsdata;
    private List<TjcourseBean> tjcourse;

    public List<CommitdataBean> getCommitdata() {
        return commitdata;
    }

    public CoursedataBean getCoursedata() {
        return coursedata;
    }

    public List<GoodsdataBean> getGoodsdata() {
        return goodsdata;
    }

    public List<TjcourseBean> getTjcourse() {
        return tjcourse;
    }

    /**
     * Extends the course-card item, so id, image, name, price and view come from ListBean and only
     * the detail fields are added here.
     */
    public static class CoursedataBean extends ExcellentBean.ListBean {
        private String content;
        /**
         * Held as an int, unlike every other field in these beans, which are Strings.
         */
        private int duration;
        private String file;
        private String integral;
        /**
         * is_buy and is_zan stay raw strings. Nothing in this class turns them into booleans.
         */
        private String is_buy;
        private String is_zan;

        public String getContent() {
            return content;
        }

        public int getDuration() {
            return duration;
        }

        public String getFile() {
            return file;
        }

        public String getIntegral() {
            return integral;
        }

        public String getIs_buy() {
            return is_buy;
        }

        public String getIs_zan() {
            return is_zan;
        }
    }

    /**
     * Goods item that keeps all of ShoppingGoodsBean and adds nothing.
     */
    public static class GoodsdataBean extends ShoppingGoodsBean {
    }

    /**
     * One comment, shown by ExcellentCommentFragment as message, username and createtime.
     */
    public static class CommitdataBean implements Serializable {
        private String createtime;
        private String message;
        private String username;

        public String getCreatetime() {
            return createtime;
        }

        public String getMessage() {
            return message;
        }

        public String getUsername() {
            return username;
        }
    }

    /**
     * A recommended course. Reusing ListBean lets these items go straight into the course-card
     * adapter.
     */
    public static class TjcourseBean extends ExcellentBean.ListBean {
    }
}
