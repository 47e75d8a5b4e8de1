package com.jalnoren.plugin.babybusad.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson maps the snake_case JSON keys to these fields; data is null when the key is absent.
 */
public class ADGroupBean {
    @SerializedName("show_rule")
    private String showRule;
    @SerializedName("upload_rule")
    private String uploadRule;
    private List<ADUnitBean> data;

    public String getShowRule() {
        return showRule;
    }

    public void setShowRule(String showRule) {
        this.showRule = showRule;
    }

    public String getUploadRule() {
        return uploadRule;
    }

    public void setUploadRule(String uploadRule) {
        this.uploadRule = uploadRule;
    }

    public List<ADUnitBean> getData() {
        return data;
    }

    public void setData(List<ADUnitBean> data) {
        this.data = data;
    }
}
