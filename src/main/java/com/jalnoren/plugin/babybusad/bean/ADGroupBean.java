/*
 * Gson target for one ad group: the show_rule and upload_rule JSON keys fill the two strings, and
 * the data array becomes the BBADUnitData list. There is no validation, so any field is null when
 * its key is missing from the JSON.
 */
package com.jalnoren.plugin.babybusad.bean;

import com.google.gson.annotations.SerializedName;
import com.jalnoren.plugin.babybusad.logic.BBADUnitData;

import java.util.List;

public class ADGroupBean {
    @SerializedName("show_rule")
    private String showRule;
    @SerializedName("upload_rule")
    private String uploadRule;
    private List<BBADUnitData> data;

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

    public List<BBADUnitData> getData() {
        return data;
    }

    public void setData(List<BBADUnitData> data) {
        this.data = data;
    }
}
