package com.ralbetec.android.account.base.bean;

import java.util.List;

/**
 * An in-app product of the account server's catalogue.
 */
public class InAppGoodsInfo {
    private Integer goodsID;
    private String goodsName;
    private String inAppProductID;
    private List<String> moduleIDList;

    public Integer getGoodsID() {
        return goodsID;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getInAppProductID() {
        return inAppProductID;
    }

    public List<String> getModuleIDList() {
        return moduleIDList;
    }
}
