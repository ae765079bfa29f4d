/*
 * Holds a course page's data: the category list (cate) shown in the category strip and the list of
 * courses shown as cards.
 */
package com.dradera.nourish.view.c.ui.bean;

import com.dradera.nourish.view.a.bean.ShoppingTypeBean;

import java.io.Serializable;
import java.util.List;

public class ExcellentBean {
    private List<CateBean> cate;
    private List<ListBean> list;

    public List<CateBean> getCate() {
        return cate;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable, so this item and its subclasses (the course detail and recommended-course
     * beans) can travel in an Intent or a Bundle.
     */
    public static class ListBean implements Serializable {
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

    public static class CateBean extends ShoppingTypeBean {
        /**
         * Public selection flag read by HorizontalAdapter. True paints the category name pink and
         * false paints it grey.
         */
        public boolean aBoolean;
    }
}
