package com.jalnoren.bean;

import java.util.ArrayList;

/**
 * One ad unit of an ad slot as the ad server sends it: advertiser and format codes, the app and
 * unit ids, show interval (seconds) and daily show limit (-1 = none); the banner fields are set
 * by the app.
 */
public class AdConfigItemBean {

    private String advertiserType;
    private String adFormat;
    private String adAppId;
    private String adUnitId;
    private String logoType;
    private String showInterval;
    private int showLimit = -1;
    private int bannerType;
    private int orientation;
    private String activityName;
    private ArrayList<AdConfigItemBean> bannerB1ConfigList;
    private ArrayList<AdConfigItemBean> bannerB2ConfigList;

    public AdConfigItemBean() {
    }

    public AdConfigItemBean(String advertiserType, String adFormat) {
        this.advertiserType = advertiserType;
        this.adFormat = adFormat;
    }

    public AdConfigItemBean(String advertiserType, String adFormat, String adAppId, String adUnitId) {
        this(advertiserType, adFormat);
        this.adAppId = adAppId;
        this.adUnitId = adUnitId;
    }

    public String getAdvertiserType() {
        return advertiserType;
    }

    public String getAdFormat() {
        return adFormat;
    }

    public String getAdAppId() {
        return adAppId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getLogoType() {
        return logoType;
    }

    /** The interval in seconds, -1 when the server sent none or no number. */
    public int getShowIntervalInt() {
        try {
            return Integer.parseInt(showInterval.trim());
        } catch (Exception e) {
            return -1;
        }
    }

    public int getShowLimit() {
        return showLimit;
    }

    public int getBannerType() {
        return bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public ArrayList<AdConfigItemBean> getBannerB1ConfigList() {
        return bannerB1ConfigList;
    }

    public void setBannerB1ConfigList(ArrayList<AdConfigItemBean> bannerB1ConfigList) {
        this.bannerB1ConfigList = bannerB1ConfigList;
    }

    public ArrayList<AdConfigItemBean> getBannerB2ConfigList() {
        return bannerB2ConfigList;
    }

    public void setBannerB2ConfigList(ArrayList<AdConfigItemBean> bannerB2ConfigList) {
        this.bannerB2ConfigList = bannerB2ConfigList;
    }
}
