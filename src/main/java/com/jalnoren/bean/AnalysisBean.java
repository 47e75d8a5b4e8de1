package com.jalnoren.bean;

/** One analytics event to send at a stage (status) of opening or downloading an app. */
public class AnalysisBean implements Cloneable {

    private String status;
    private String apiTag;
    private String str1;
    private String str2;
    private String str3;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getApiTag() {
        return apiTag;
    }

    public void setApiTag(String apiTag) {
        this.apiTag = apiTag;
    }

    public String getStr1() {
        return str1;
    }

    public void setStr1(String str1) {
        this.str1 = str1;
    }

    public String getStr2() {
        return str2;
    }

    public void setStr2(String str2) {
        this.str2 = str2;
    }

    public String getStr3() {
        return str3;
    }

    public void setStr3(String str3) {
        this.str3 = str3;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
