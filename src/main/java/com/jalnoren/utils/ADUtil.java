package com.jalnoren.utils;

import android.text.TextUtils;

import com.jalnoren.umeng.BBUmengAnalytics;

/** Own-ad helpers of the older modules: the default ad switch, an ad's age label, its analytics event. */
public class ADUtil {

    /** An ad switch reads as on ("1") until the server's setting is stored. */
    public static String getDefaultState() {
        return "1";
    }

    /** The age label of an ad's media age, e.g. "3-6" gives "3-6岁". */
    public static String getStrFromMediaAge(String mediaAge) {
        return TextUtils.isEmpty(mediaAge) ? "" : mediaAge + "岁";
    }

    /** Sends eventId with the ad's info ("type|label|id") as its label. */
    public static void sendUmeng4AdInfo(String eventId, String adInfo) {
        BBUmengAnalytics.get().sendEvent(eventId, adInfo);
    }
}
