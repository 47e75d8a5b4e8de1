/*
 * Moves the timetable settings (status, sleep, get-up and use times, plus their update time)
 * between values stored through KeyChainUtil and request data. getLocalInfo adds them to an
 * outgoing parameter map under timetable_* names. Each setLocalInfo overload maps incoming fields
 * onto isOpen, sleepTime, wakeTime, restTime_new and timetable_updatetime, which are the keys
 * getLocalInfo reads.
 */
package com.jalnoren.plugin.wxbusiness.logic;

import com.jalnoren.plugin.parentcenter.bean.BabyinfoBean;
import com.jalnoren.utils.KeyChainUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定时管理类
 */
public class TimeInfoManager {

    private static class TimeInfoManagerHolder {
        private final static TimeInfoManager INSTANCE = new TimeInfoManager();
    }

    /**
     * Returns the instance from the holder class, which is created on first access.
     */
    public static TimeInfoManager get() {
        return TimeInfoManagerHolder.INSTANCE;
    }

    /**
     * 提交本机定时信息
     */
    public void getLocalInfo(Map<String, String> paramsMap) {
        String timeUpdateTime = KeyChainUtil.get().getKeyChain("timetable_updatetime");
        // With no stored update time, "0" is submitted, while status and the three times are
        // submitted exactly as returned.
        if ("".equals(timeUpdateTime)) {
            timeUpdateTime = "0";
        }

        paramsMap.put("timetable_updatetime", timeUpdateTime);
        paramsMap.put("timetable_status", KeyChainUtil.get().getKeyChain("isOpen"));
        paramsMap.put("timetable_sleep_time", KeyChainUtil.get().getKeyChain("sleepTime"));
        paramsMap.put("timetable_getup_time", KeyChainUtil.get().getKeyChain("wakeTime"));
        paramsMap.put("timetable_use_time", KeyChainUtil.get().getKeyChain("restTime_new"));
    }

    /**
     * 更新定时信息
     */
    public void setLocalInfo(JSONObject infoJsonObject) {
        // The update time is written last, so if getString throws on a missing field, the fields
        // written before it are kept and the update time keeps its old value.
        try {
            KeyChainUtil.get().setKeyChain("isOpen", infoJsonObject.getString("status"));
            KeyChainUtil.get().setKeyChain("sleepTime", infoJsonObject.getString("sleep_time"));
            KeyChainUtil.get().setKeyChain("wakeTime", infoJsonObject.getString("getup_time"));
            KeyChainUtil.get().setKeyChain("restTime_new", infoJsonObject.getString("use_time"));
            KeyChainUtil.get().setKeyChain("timetable_updatetime", infoJsonObject.getString("timetable_updatetime"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the timetable of the parent center's sync (ApiV2).
     */
    public void setLocalInfo(BabyinfoBean.TimetableData timetableData) {
        // Values are copied as the getters return them, with no checks, following the same key
        // mapping as the JSON overload.
        KeyChainUtil.get().setKeyChain("isOpen", timetableData.getStatus());
        KeyChainUtil.get().setKeyChain("sleepTime", timetableData.getSleepTime());
        KeyChainUtil.get().setKeyChain("wakeTime", timetableData.getGetupTime());
        KeyChainUtil.get().setKeyChain("restTime_new", timetableData.getUseTime());
        KeyChainUtil.get().setKeyChain("timetable_updatetime", timetableData.getTimetableUpdatetime());
    }

}
