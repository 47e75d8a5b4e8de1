package com.jalnoren.bean;

/**
 * One own-media ad of a slot, as the media ad data holds it.
 */
public class ADMediaBean {

    private String adType;
    private String appName;

    public String getAdType() {
        return adType;
    }

    public String getAppName() {
        return appName;
    }
}
