/*
 * One store card in the list: number and balance for display, and the id DepositAdapter passes
 * when opening its details.
 */
package com.dradera.nourish.view.d.bean;

public class DepostitBean {
    private String balance_money;
    private String cardnumber;
    private String id;

    public String getBalance_money() {
        return balance_money;
    }

    public String getCardnumber() {
        return cardnumber;
    }

    public String getId() {
        return id;
    }
}
