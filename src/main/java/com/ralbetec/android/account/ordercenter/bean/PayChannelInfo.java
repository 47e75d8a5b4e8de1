package com.ralbetec.android.account.ordercenter.bean;

/**
 * A pay channel of the pay server (channel type 211 = Google Play).
 */
public class PayChannelInfo {
    private int channelID;
    private int channelType;

    public int getChannelID() {
        return channelID;
    }

    public int getChannelType() {
        return channelType;
    }
}
