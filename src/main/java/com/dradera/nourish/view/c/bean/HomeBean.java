/*
 * Gathers the five lists of the home screen: banners, courses, goods, information entries and pj
 * entries. Every nested type except BannerBean is an empty subclass of a bean defined elsewhere,
 * so its fields come from that parent. Lists have no initializer and stay null when absent.
 */
package com.dradera.nourish.view.c.bean;

import com.dradera.nourish.view.a.bean.AllEvaluateBean;
import com.dradera.nourish.view.a.bean.ShoppingGoodsBean;
import com.dradera.nourish.view.c.ui.bean.ConsultationBean;
import com.dradera.nourish.view.c.ui.bean.ExcellentBean;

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

    /**
     * Holds a single image string; shop banners and forum post images extend it, so any change
     * here reaches them too.
     */
    public static class BannerBean {
        private String image;

        public String getImage() {
            return image;
        }
    }

    public static class CourseBean extends ExcellentBean.ListBean {
    }

    public static class GoodsdataBean extends ShoppingGoodsBean {
    }

    public static class InformationdataBean extends ConsultationBean {
    }

    public static class PjBean extends AllEvaluateBean {
    }
}
