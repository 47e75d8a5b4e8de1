package com.jalnoren.utils;

import android.text.TextUtils;

/**
 * Rules on ad kinds and on the network third-party ads may use.
 */
public class BusinessAdUtil {

    /** Ad type of a paid (business) ad in the media ad data, against own-app promotions. */
    public static final String TYPE_AD = "2";

    /** The app's own ad system, whose ads need no third-party network. */
    private static final String OWN_ADVERTISER = "99";

    public static boolean isAd(String adType) {
        return TextUtils.equals(TYPE_AD, adType);
    }

    /** Third-party ads load on Wi-Fi, and on mobile data only while its switch allows it. */
    public static boolean isRightNet4ThirdAd() {
        if (!NetUtil.isNetActive()) {
            return false;
        }
        return NetUtil.isWiFiActive() || "1".equals(SpUtil.getString("thirdad_network_state", "1"));
    }

    public static boolean isRightNet4ThirdAd(String advertiserType) {
        return TextUtils.equals(OWN_ADVERTISER, advertiserType) || isRightNet4ThirdAd();
    }

    /** The advertiser's Chinese name for an advertiser type, as reported with native ad material. */
    public static String getCnStrWithAdvertiser(String adType) {
        if (adType == null) {
            return "";
        }
        switch (adType) {
            case "2": return "百度";
            case "8": return "Admob";
            case "11": return "OPPO";
            case "13": return "广点通";
            case "14": return "vivo";
            case "15": return "穿山甲";
            case "24": return "TopOn";
            case "32": return "快手";
            case OWN_ADVERTISER: return "自有";
            default: return adType;
        }
    }
}
