package com.jalnoren.plugin.parentcenter.bean;

/** The parent center's interstitial self-ad (own ad type 3), as the ad system hands it over in JSON. */
public class InfixBean {
    private String appImagePath;
    private String mediatype;
    private String appKey;
    private String updateTime;
    private String adID;
    private String mediaage;
    private String openType;
    private String appLink;
    private String appName;

    public String getAppImagePath() {
        return appImagePath;
    }

    public String getMediatype() {
        return mediatype;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getAdID() {
        return adID;
    }

    public String getMediaage() {
        return mediaage;
    }

    public String getOpenType() {
        return openType;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getAppName() {
        return appName;
    }
}
