package com.ralbetec.android.account.ordercenter.bean;

/**
 * A purchase that the pay server bound to the account.
 */
public class SyncTradeResultBean {
    private String inAppProductID;
    private String orderName;

    public String getInAppProductID() {
        return inAppProductID;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }
}
