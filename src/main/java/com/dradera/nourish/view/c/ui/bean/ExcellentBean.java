package com.dradera.nourish.view.c.ui.bean;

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

    public static class ListBean {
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

    public static class CateBean {
        private String id;
        private String name;
        public boolean aBoolean;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
