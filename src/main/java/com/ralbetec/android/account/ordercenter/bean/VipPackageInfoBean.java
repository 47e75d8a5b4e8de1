package com.ralbetec.android.account.ordercenter.bean;

/**
 * A subscription package; apple_ProductID holds the store product id.
 */
public class VipPackageInfoBean {
    private String packageID;
    private String apple_ProductID;

    public String getPackageID() {
        return packageID;
    }

    public String getApple_ProductID() {
        return apple_ProductID;
    }
}
