package com.jalnoren.utils;

import android.text.TextUtils;

/**
 * Rules on the kinds of the app's media ads and on the network third-party ads may use. Ad types:
 * "0" default (the app's own start screen), "1" own-app promotion, "2" paid ad, "3" third-party
 * ad. Open types "2" (straight to another app) and "3" (external browser) leave the app.
 */
public class BusinessAdUtil {

    public static final String TYPE_DEFAULT = "0";
    public static final String TYPE_SELF = "1";
    public static final String TYPE_AD = "2";
    public static final String TYPE_THIRD = "3";

    /** The app's own ad system, whose ads need no third-party network. */
    private static final String OWN_ADVERTISER = "99";

    public static boolean isDefaultAd(String adType) {
        return TextUtils.equals(TYPE_DEFAULT, adType);
    }

    public static boolean isSelfAd(String adType) {
        return TextUtils.equals(TYPE_SELF, adType);
    }

    public static boolean isAd(String adType) {
        return TextUtils.equals(TYPE_AD, adType);
    }

    public static boolean isThirdAd(String adType) {
        return TextUtils.equals(TYPE_THIRD, adType);
    }

    /** Own-app promotions meant for every age (media type "0"). */
    public static boolean isAllAgeSelfAd(String mediaType) {
        return TextUtils.equals("0", mediaType);
    }

    /** The ad asks for the parents' check before it opens. */
    public static boolean isHaveToParentVerify(String isParentVerify) {
        return TextUtils.equals("1", isParentVerify);
    }

    /** The ad's action leaves the app, which always needs the parents' check. */
    public static boolean isHaveToParentVerifyAction(String openType) {
        return TextUtils.equals("2", openType) || TextUtils.equals("3", openType);
    }

    /** The ad's target age for analytics, e.g. "Age3-6", or "All" when it has none. */
    public static String getStrFromMediaAge(String mediaAge) {
        return TextUtils.isEmpty(mediaAge) ? "All" : "Age" + mediaAge;
    }

    /** The ad's kind for analytics. */
    public static String getCnStrWithAdvertiser(String adType) {
        if (isAd(adType)) {
            return "广告";
        } else if (isSelfAd(adType)) {
            return "自媒体";
        } else if (isThirdAd(adType)) {
            return "第三方";
        }
        return "默认";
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
}
