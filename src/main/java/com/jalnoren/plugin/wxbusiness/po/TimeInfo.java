/*
 * Plain holder for four timetable strings: a status and the sleep, get-up and use times, read and
 * written only through getters and setters. The accessor names keep the underscores of the fields,
 * as in getSleep_time.
 */
package com.jalnoren.plugin.wxbusiness.po;

/**
 * 时间信息
 */
public class TimeInfo {

    private String status;
    private String sleep_time;
    private String getUp_time;
    private String use_time;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSleep_time() {
        return sleep_time;
    }

    public void setSleep_time(String sleep_time) {
        this.sleep_time = sleep_time;
    }

    public String getGetUp_time() {
        return getUp_time;
    }

    public void setGetUp_time(String getUp_time) {
        this.getUp_time = getUp_time;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

}
