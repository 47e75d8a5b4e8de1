package com.jalnoren.bean;

import java.util.List;

/** An app to open from an ad or a recommendation: where to get it and what to record on the way. */
public class OpenAppBean {

    private String appKey;
    private String appName;
    private String type;
    private String adType;
    private String url;
    private String adId;
    private String adOpenMarketAnalysisKey;
    private String googleUTM;
    private List<AnalysisBean> analysisBeanList;
    private ShowVerifyInfoBean showVerifyInfoBean;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdOpenMarketAnalysisKey() {
        return adOpenMarketAnalysisKey;
    }

    public void setAdOpenMarketAnalysisKey(String adOpenMarketAnalysisKey) {
        this.adOpenMarketAnalysisKey = adOpenMarketAnalysisKey;
    }

    public String getGoogleUTM() {
        return googleUTM;
    }

    public void setGoogleUTM(String googleUTM) {
        this.googleUTM = googleUTM;
    }

    public List<AnalysisBean> getAnalysisBeanList() {
        return analysisBeanList;
    }

    public void setAnalysisBeanList(List<AnalysisBean> analysisBeanList) {
        this.analysisBeanList = analysisBeanList;
    }

    public ShowVerifyInfoBean getShowVerifyInfoBean() {
        return showVerifyInfoBean;
    }

    public void setShowVerifyInfoBean(ShowVerifyInfoBean showVerifyInfoBean) {
        this.showVerifyInfoBean = showVerifyInfoBean;
    }
}
