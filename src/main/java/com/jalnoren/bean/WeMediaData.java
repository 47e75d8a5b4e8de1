package com.jalnoren.bean;

/**
 * The own-app promotion a user acted on: the promoted app, the ad place and whether the user
 * cancelled.
 */
public class WeMediaData {

    private String appKey;
    private String appName;
    private String places;
    private boolean cancel;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPlaces() {
        return places;
    }

    public void setPlaces(String places) {
        this.places = places;
    }

    public boolean isCancel() {
        return cancel;
    }

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }
}
