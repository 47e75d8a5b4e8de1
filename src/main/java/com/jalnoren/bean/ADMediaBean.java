package com.jalnoren.bean;

import java.util.List;

/**
 * One own-media ad of a slot, as the media ad data holds it.
 */
public class ADMediaBean {

    private String adType;
    private String appName;
    private String showMark;
    private String localImagePath;
    private String folderPath;
    private String mediaType;
    private String ident;
    private String updateTime;
    private String showNum;
    private String openType;
    private String isParentVerify;
    private String appLink;
    private String adID;
    private String isSystemBrowser;
    private String pushId;
    private String appKey;
    private String oid;
    private String mediaAge;
    private List<MaterialBean> mvMaterialList;

    public String getAdType() {
        return adType;
    }

    public String getAppName() {
        return appName;
    }

    public String getShowMark() {
        return showMark;
    }

    public String getLocalImagePath() {
        return localImagePath;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getIdent() {
        return ident;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getShowNum() {
        return showNum;
    }

    public String getOpenType() {
        return openType;
    }

    public String getIsParentVerify() {
        return isParentVerify;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getAdID() {
        return adID;
    }

    public String getIsSystemBrowser() {
        return isSystemBrowser;
    }

    public String getPushId() {
        return pushId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getOid() {
        return oid;
    }

    public String getMediaAge() {
        return mediaAge;
    }

    public List<MaterialBean> getMvMaterialList() {
        return mvMaterialList;
    }
}
