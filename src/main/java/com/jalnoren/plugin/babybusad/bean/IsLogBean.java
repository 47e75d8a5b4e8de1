package com.jalnoren.plugin.babybusad.bean;

import com.google.gson.annotations.SerializedName;

/** The ad server's answer whether this device's id is still to be reported ({data:{is_log}}). */
public class IsLogBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("is_log")
        private String isLog;

        public String getIsLog() {
            return isLog;
        }
    }
}
