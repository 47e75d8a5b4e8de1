package com.jalnoren.bean;

/**
 * One promoted app of the own (Google) ad data: its images, its show window (seconds, 0 = open)
 * and the image downloaded for it. Field names match ADMediaBean's where both hold a value.
 */
public class GoogleAdDetailBean {

    private String appKey;
    private String appName;
    private String adType;
    private String image;
    private String verticalImage;
    private long startTime;
    private long endTime;
    private String localImagePath;

    public String getAppKey() {
        return appKey;
    }

    public String getImage() {
        return image;
    }

    public String getVerticalImage() {
        return verticalImage;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getLocalImagePath() {
        return localImagePath;
    }

    public void setLocalImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
    }
}
