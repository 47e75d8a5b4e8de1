/*
 * Singleton that stores a server-sent timetable in KeyChainUtil under isOpen, sleepTime, wakeTime,
 * restTime_new and timetable_updatetime, the keys ParentCenterSystem.update4WeiXin sends back on
 * the next sync.
 */
package com.jalnoren.plugin.parentcenter.logic;

import com.jalnoren.plugin.parentcenter.bean.BabyinfoBean;
import com.jalnoren.utils.KeyChainUtil;

/**
 * 描述：定时管理
 */
public class TimeInfoManager {
    public static TimeInfoManager get() {
        return TimeInfoManagerHolder.INSTANCE;
    }

    private static class TimeInfoManagerHolder {
        private static final TimeInfoManager INSTANCE = new TimeInfoManager();
    }

    public void setLocalInfo(BabyinfoBean.TimetableData timetableData) {
        // Any exception stops the remaining writes but is caught, so the timetable can end up
        // partly updated.
        try {
            KeyChainUtil.get().setKeyChain("isOpen", timetableData.getStatus());
            KeyChainUtil.get().setKeyChain("sleepTime", timetableData.getSleepTime());
            KeyChainUtil.get().setKeyChain("wakeTime", timetableData.getGetupTime());
            KeyChainUtil.get().setKeyChain("restTime_new", timetableData.getUseTime());
            KeyChainUtil.get().setKeyChain("timetable_updatetime", timetableData.getTimetableUpdatetime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
