/*
 * Carries an integral total and a list of IntegralItem entries, each with an id, an amount, a
 * message and a creation time, all exposed read-only.
 */
package com.dradera.nourish.view.d.bean;

import java.util.List;

public class MyIntegralBean {

    private String integral;
    private List<IntegralItem> list;

    public String getIntegral() {
        return integral;
    }

    public List<IntegralItem> getList() {
        return list;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing MyIntegralBean. It has no
     * setters or constructor, so its fields stay null unless they are set reflectively.
     */
    public class IntegralItem {

        private String id;
        private String integral;
        private String message;
        private String createtime;

        public String getId() {
            return id;
        }

        public String getIntegral() {
            return integral;
        }

        public String getMessage() {
            return message;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
