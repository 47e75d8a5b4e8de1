package com.ralbetec.android.account.base.bean;

/**
 * One membership of a user: type, expiry flag (1 = expired) and period.
 */
public class VipTypeInfoBean {
    private int vipType;
    private int vipExpiry;
    private long vipStartTime;
    private long vipEndTime;

    public int getVipType() {
        return vipType;
    }

    public int getVipExpiry() {
        return vipExpiry;
    }

    public long getVipStartTime() {
        return vipStartTime;
    }

    public long getVipEndTime() {
        return vipEndTime;
    }
}
