package com.dradera.nourish.view.c.ui.bean;

import java.io.Serializable;
import java.util.List;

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

    public static class CoursedataBean implements Serializable {
        private String content;
        private int duration;
        private String file;
        private String id;
        private String image;
        private String integral;
        private String is_buy;
        private String is_zan;
        private String name;
        private String price;
        private String view;

        public String getContent() {
            return content;
        }

        public int getDuration() {
            return duration;
        }

        public String getFile() {
            return file;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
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

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getView() {
            return view;
        }
    }

    public static class GoodsdataBean implements Serializable {
        private String brief;
        private String goodsprice_id;
        private String id;
        private String image;
        private String name;
        private String price;

        public String getBrief() {
            return brief;
        }

        public String getGoodsprice_id() {
            return goodsprice_id;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }

    public static class CommitdataBean implements Serializable {
        private String createtime;
        private String message;
        private String userimage;
        private String username;

        public String getCreatetime() {
            return createtime;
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
    }

    public static class TjcourseBean implements Serializable {
        private String id;
        private String image;
        private String name;
        private String price;
        private String view;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getView() {
            return view;
        }
    }
}
