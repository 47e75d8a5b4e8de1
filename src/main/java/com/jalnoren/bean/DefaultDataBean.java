package com.jalnoren.bean;

/** A slot's built-in ad (the ad manager's default self-ad data): the app and its images. */
public class DefaultDataBean {

    private String appKey;
    private String appName;
    private String adType;
    private String image;
    private String verticalImage;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVerticalImage() {
        return verticalImage;
    }

    public void setVerticalImage(String verticalImage) {
        this.verticalImage = verticalImage;
    }
}
