/*
 * Gson model of the reply that WXService.postBabyinfo returns: status and info strings at the top
 * level, a device status, and two nested objects for the baby profile and the timetable. Each
 * @SerializedName ties a camelCase field to its snake_case JSON key, so renaming a Java field is
 * harmless but changing an annotation value breaks the mapping. All values, dates and times
 * included, stay as raw strings; nothing here parses or checks them.
 */
package com.jalnoren.plugin.parentcenter.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 宝宝信息
 */
public class BabyinfoBean {

    /**
     * A key absent from the JSON leaves its field null, so every getter here can return null.
     */
    @SerializedName("baby_status")
    private String      babyStatus;
    @SerializedName("baby_info")
    private String      babyInfo;
    @SerializedName("timetable_status")
    private String      timetableStatus;
    @SerializedName("timetable_info")
    private String      timetableInfo;
    @SerializedName("device_status")
    private String      deviceStatus;
    /**
     * The nested objects are null, not empty instances, when the reply omits baby_data or
     * timetable_data.
     */
    @SerializedName("baby_data")
    private BabyData    babyData;
    @SerializedName("timetable_data")
    private TimetableData timetableData;

    public String getBabyStatus() {
        return babyStatus;
    }

    public void setBabyStatus(String babyStatus) {
        this.babyStatus = babyStatus;
    }

    public String getBabyInfo() {
        return babyInfo;
    }

    public void setBabyInfo(String babyInfo) {
        this.babyInfo = babyInfo;
    }

    public String getTimetableStatus() {
        return timetableStatus;
    }

    public void setTimetableStatus(String timetableStatus) {
        this.timetableStatus = timetableStatus;
    }

    public String getTimetableInfo() {
        return timetableInfo;
    }

    public void setTimetableInfo(String timetableInfo) {
        this.timetableInfo = timetableInfo;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public BabyData getBabyData() {
        return babyData;
    }

    public void setBabyData(BabyData babyData) {
        this.babyData = babyData;
    }

    public TimetableData getTimetableData() {
        return timetableData;
    }

    public void setTimetableData(TimetableData timetableData) {
        this.timetableData = timetableData;
    }

    /**
     * nickname and sex carry no annotation, so Gson matches them to JSON keys spelled exactly like
     * the field names.
     */
    public class BabyData {
        private String              nickname;
        private String              sex;
        /**
         * The wire key is birthday, while the form field sent by postBabyinfo is baby_birthday.
         */
        @SerializedName("birthday")
        private String              babyBirthday;
        /**
         * Uses the same key name as the baby_updatetime form field in postBabyinfo, so a value
         * read here can be passed back unchanged.
         */
        @SerializedName("baby_updatetime")
        private String              babyUpdatetime;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getBabyBirthday() {
            return babyBirthday;
        }

        public void setBabyBirthday(String babyBirthday) {
            this.babyBirthday = babyBirthday;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBabyUpdatetime() {
            return babyUpdatetime;
        }

        public void setBabyUpdatetime(String babyUpdatetime) {
            this.babyUpdatetime = babyUpdatetime;
        }
    }

    public class TimetableData {
        /**
         * Unannotated, so it reads the key status inside timetable_data, which is separate from
         * the top-level timetable_status.
         */
        private String              status;
        /**
         * Times are stored exactly as received; their format is not interpreted here.
         */
        @SerializedName("sleep_time")
        private String              sleepTime;
        @SerializedName("getup_time")
        private String              getupTime;
        @SerializedName("use_time")
        private String              useTime;
        /**
         * Pairs with the timetable_updatetime form field in postBabyinfo.
         */
        @SerializedName("timetable_updatetime")
        private String              timetableUpdatetime;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSleepTime() {
            return sleepTime;
        }

        public void setSleepTime(String sleepTime) {
            this.sleepTime = sleepTime;
        }

        public String getGetupTime() {
            return getupTime;
        }

        public void setGetupTime(String getupTime) {
            this.getupTime = getupTime;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public String getTimetableUpdatetime() {
            return timetableUpdatetime;
        }

        public void setTimetableUpdatetime(String timetableUpdatetime) {
            this.timetableUpdatetime = timetableUpdatetime;
        }
    }
}
