/*
 * Sends ad-related analytics events to UmengAnalytics, to AiolosAnalytics, or to both. Each method
 * uses a fixed event id and passes the status string as the value. recordAdEvent is the
 * Aiolos-only path that reportAdByFormat and reportCannotGetAdReason build their values for.
 */
package com.jalnoren.plugin.admanager.util;

import com.jalnoren.analytics.AiolosAnalytics;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.umeng.UmengAnalytics;
import com.jalnoren.utils.NetUtil;

/**
 * Function: Umeng广告数据打点
 */
public class UmAdUtil {

    /**
     * 统计的事件 默认的广告统计
     */
    private static String defaultEventId = "46c09d3456634dc7b271e13888773c74";

    /**
     * 统计的事件 默认的网络统计
     */
    private static String networkEventId = "32cf5b5adad94b928704063a82542c53";

    /**
     * 统计的事件 广告分析
     */
    private static String recordEventId = "56a1c41a-c30f-497a-98bc-08223ec23a09";

    /**
     * 统计的事件
     */
    private static String fallbackEventId = "b5068b780f3e41eb8f2b506fded040d5";

    /**
     * 根据广告商和广告格式统计对应广告数据
     */
    public static void reportAdByFormat(AdConfigItemBean
            ad, String status) {
        // The source name is discarded by recordAdEvent but is still computed, so a null
        // advertiser type, or a null format for advertiser code 2, throws NullPointerException
        // from the string switch.
        recordAdEvent(getAdSourceName(ad.getAdvertiserType(), ad.getAdFormat()), status);
    }

    /**
     * @param status 埋点
     */
    public static void reportUmengEvent(String status) {
        UmengAnalytics.get().sendEvent("CB72F632D2445301029580B0543C4D22", status, true);
    }


    /**
     * @param status 错误
     */
    public static void reportErrorEvent(String status) {
        UmengAnalytics.get().sendEvent("B2FE2671CAA3F0AD1329214F358234AE", status, true);
    }

    /**
     * 播放默认的广告统计数据
     */
    public static void reportDefaultEvent(String status) {
        UmengAnalytics.get().sendEvent(defaultEventId, status);
        AiolosAnalytics.get().recordEvent(defaultEventId, status);
    }

    /**
     * 播放默认的广告统计数据
     */
    public static void reportFallbackEvent(String status) {
        UmengAnalytics.get().sendEvent(fallbackEventId, status);
        AiolosAnalytics.get().recordEvent(fallbackEventId, status);
    }

    /**
     * 广告分析上报数据（adName 不参与上报）
     */
    public static void recordAdEvent(String adName, String status) {
        // Only AiolosAnalytics receives this event; nothing is sent to Umeng.
        AiolosAnalytics.get().recordEvent(recordEventId, status);
    }


    /**
     * 广告无法获取的原因（广告商_格式_原因）
     */
    public static void reportCannotGetAdReason(AdConfigItemBean ad, String reason) {
        // For advertiser type "2", format "5" and reason "timeout", the recorded value is
        // "2_5_timeout"; ad must be non-null.
        recordAdEvent(null, ad.getAdvertiserType() + "_" + ad.getAdFormat() + "_" + reason);
    }

    /**
     * 默认的网络统计
     */
    public static void reportNetworkType() {
        // getNetworkType is called once per back end, so the two can record different values if
        // the network changes between the calls.
        UmengAnalytics.get().sendEvent(networkEventId, getNetworkType());
        AiolosAnalytics.get().recordEvent(networkEventId, getNetworkType());
    }

    private static String externalId = "806af54829494ebcaaef781f811ede3f";

    /**
     * 获取广告来源名称
     */
    private static String getAdSourceName(String advertiserType, String format) {
        // Advertiser code 2 defers to the format-based name, code 13 has one fixed name, and any
        // other code yields an empty string.
        switch (advertiserType) {
            case AdManagerConst.Advertiser.advertiserCode2:
                return getBaiduSplashName(format);
            case AdManagerConst.Advertiser.advertiserCode13:
                return "GDT_Splash_Native";
            default:
                return "";
        }
    }

    /**
     * 以 key_(value) 的形式上报事件
     */
    public static void reportAdWithSuffix(String key, String value) {
        // Sent to Umeng only; for key "load" and value "fail" the value sent is "load_(fail)".
        UmengAnalytics.get().sendEvent(externalId, key + "_(" + value + ")", true);
    }

    /**
     * 根据百度广告格式获取广告名称
     */
    private static String getBaiduSplashName(String format) {
        switch (format) {
            case AdManagerConst.AdFormat.formatCode1:
                return "Baidu_Splash_Basis";
            case AdManagerConst.AdFormat.formatCode5:
                return "Baidu_Splash_Native";
            default:
                return "";
        }
    }

    /**
     * 获取网络类型
     */
    public static String getNetworkType() {
        // Wi-Fi is checked first, so a device with both Wi-Fi and mobile data reports "WIFI";
        // "NoNet" is returned when neither check passes.
        if (NetUtil.isWiFiActive()) {
            return "WIFI";
        }
        if (NetUtil.isUseTraffic()) {
            return "MobNet";
        }
        return "NoNet";
    }

}
