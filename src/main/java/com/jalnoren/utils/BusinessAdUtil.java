package com.jalnoren.utils;

import android.text.TextUtils;

/**
 * Rules on ad kinds and on the network third-party ads may use.
 */
public class BusinessAdUtil {

    /** Ad type of a paid (business) ad in the media ad data, against own-app promotions. */
    public static final String TYPE_AD = "ad";
    /** Ad type of an ad served by a third-party network. */
    public static final String TYPE_THIRD_AD = "thirdad";
    /** Ad type of a promotion of the maker's own apps. */
    public static final String TYPE_SELF_AD = "selfad";
    /** Ad type of the default content packed with the app. */
    public static final String TYPE_DEFAULT = "default";
    /** Media type of a self ad meant for every age. */
    public static final String MEDIA_TYPE_ALL_AGE = "4";

    /** The app's own ad system, whose ads need no third-party network. */
    private static final String OWN_ADVERTISER = "99";

    public static boolean isAd(String adType) {
        return TextUtils.equals(TYPE_AD, adType);
    }

    public static boolean isThirdAd(String adType) {
        return TextUtils.equals(TYPE_THIRD_AD, adType);
    }

    public static boolean isSelfAd(String adType) {
        return TextUtils.equals(TYPE_SELF_AD, adType);
    }

    public static boolean isDefaultAd(String adType) {
        return TextUtils.equals(TYPE_DEFAULT, adType);
    }

    public static boolean isAllAgeSelfAd(String mediaType) {
        return TextUtils.equals(MEDIA_TYPE_ALL_AGE, mediaType);
    }

    /** The ad asks for a parental check before its action ("1"). */
    public static boolean isHaveToParentVerify(String isParentVerify) {
        return TextUtils.equals("1", isParentVerify);
    }

    /** Open types whose action (a link, "2", or the system browser, "3") follows the check. */
    public static boolean isHaveToParentVerifyAction(String openType) {
        return TextUtils.equals("2", openType) || TextUtils.equals("3", openType);
    }

    /** The age label of an ad's media age, e.g. "3-6" gives "3-6岁". */
    public static String getStrFromMediaAge(String mediaAge) {
        return TextUtils.isEmpty(mediaAge) ? "" : mediaAge + "岁";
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
