/*
 * Details of one store card: its number and balance, plus a list of entries each holding a
 * creation time and an amount, all kept as strings.
 */
package com.dradera.nourish.view.d.bean;

import java.util.List;

public class DepodtitInfoBean {
    private String balance_money;
    private String cardnumber;
    private List<ListBean> list;

    public String getBalance_money() {
        return balance_money;
    }

    public String getCardnumber() {
        return cardnumber;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String createtime;
        private String money;

        public String getCreatetime() {
            return createtime;
        }

        public String getMoney() {
            return money;
        }
    }
}
