/*
 * Bundles one entry per notification kind plus a title. The order, perfect and service-notice
 * parts each carry a createtime and a newnum count, while the gz part reuses
 * NotifyPereiceListBean's fields. Unlike the other beans in this package it has setters, so each
 * part can be filled or replaced after creation.
 */
package com.dradera.nourish.view.d.bean;

public class NotifyDataBean {
    private GzBean gz;
    private OrderBean order;
    private PerfectBean perfect;
    private ServicenoticeBean servicenotice;
    private String title;

    public GzBean getGz() {
        return gz;
    }

    public void setGz(GzBean gz) {
        this.gz = gz;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public PerfectBean getPerfect() {
        return perfect;
    }

    public void setPerfect(PerfectBean perfect) {
        this.perfect = perfect;
    }

    public ServicenoticeBean getServicenotice() {
        return servicenotice;
    }

    public void setServicenotice(ServicenoticeBean servicenotice) {
        this.servicenotice = servicenotice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A different class from the top-level OrderBean in this package; it holds only a time, a
     * message and a count.
     */
    public static class OrderBean {
        private String createtime;
        private String message;
        private String newnum;

        public String getCreatetime() {
            return createtime;
        }

        public String getMessage() {
            return message;
        }

        public String getNewnum() {
            return newnum;
        }
    }

    public static class PerfectBean {
        private String createtime;
        private String name;
        private String newnum;

        public String getCreatetime() {
            return createtime;
        }

        public String getName() {
            return name;
        }

        public String getNewnum() {
            return newnum;
        }
    }

    /**
     * Adds nothing, so gz carries the user name, avatar, message and time of
     * NotifyPereiceListBean.
     */
    public static class GzBean extends NotifyPereiceListBean {
    }

    public static class ServicenoticeBean {
        private String content;
        private String createtime;
        private String newnum;

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getNewnum() {
            return newnum;
        }
    }
}
