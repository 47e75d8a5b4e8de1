package com.jalnoren.plugins.interfaces;

/**
 * A media ad module ("BBAdSystem" domestic, "GoogleAd" international): the ad data (JSON) of a
 * slot.
 */
public interface IADData {

    String getADData(String position);

    /** The impression id of an app shown in a slot. */
    String getSeqId(String appKey, String imagePath, String position);

    /** Loads the ad of an app in a slot ahead of its click. */
    void preLoad(String position, String appKey);

    /** Brings the slot's local list (shown apps, black list) up to date. */
    void handleLocalData(String position);

    /** Counts one show of an ad (ident) so its show limit can be kept. */
    void writeShowTime(String ident, String updateTime, String showNum, String mediaType);

    /** Whether the module's web ad page is in front. */
    boolean isInWebAdActivity();
}
