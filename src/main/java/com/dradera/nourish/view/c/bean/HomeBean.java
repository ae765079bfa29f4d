package com.dradera.nourish.view.c.bean;

import java.util.List;

public class HomeBean {
    private List<BannerBean> banner;
    private List<CourseBean> course;
    private List<GoodsdataBean> goodsdata;
    private List<InformationdataBean> informationdata;
    private List<PjBean> pj;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public List<GoodsdataBean> getGoodsdata() {
        return goodsdata;
    }

    public List<InformationdataBean> getInformationdata() {
        return informationdata;
    }

    public List<PjBean> getPj() {
        return pj;
    }

    public static class BannerBean {
        private String image;

        public String getImage() {
            return image;
        }
    }

    public static class CourseBean {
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

    public static class GoodsdataBean {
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

    public static class InformationdataBean {
        private String backcontent;
        private String id;
        private String name;

        public String getBackcontent() {
            return backcontent;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class PjBean {
        private String committime;
        private String message;
        private String name;

        public String getCommittime() {
            return committime;
        }

        public String getMessage() {
            return message;
        }

        public String getName() {
            return name;
        }
    }
}
