package com.jalnoren.plugin.magicview.campaign.bean;

/** A campaign of the remote config: where it shows (place), its title and its time (seconds). */
public class CampaignBean {
    public String place;
    public String title;
    public long startTime;
    public long endTime;

    /** Within its time; a time of 0 leaves that end open. */
    public boolean isActive(long nowSeconds) {
        return (startTime == 0 || nowSeconds >= startTime) && (endTime == 0 || nowSeconds < endTime);
    }
}
