/*
 * Groups the string and int constants that the ad-manager code compares against: codes for show
 * locations, advertisers and ad formats, an analytics event id, and keys for ad switch settings.
 * Every code is a String, so callers compare them with TextUtils.equals or a string switch rather
 * than as numbers.
 */
package com.jalnoren.plugin.admanager.util;

/**
 * 广告相关常量
 */
public interface AdManagerConst {

    /**
     * 广告位展示位置code
     */
    class AdShowLocation {
        /**
         * These fields are static final and set from literals, so they are compile-time constants
         * that can serve as switch case labels. The interface fields below get the same treatment
         * because they are implicitly public static final.
         */
        public static final String locationCode1 = "1";
        public static final String locationCode2 = "2";
        public static final String locationCode3 = "3";
        public static final String locationCode4 = "4";
        public static final String locationCode5 = "5";
        public static final String locationCode6 = "6";
        public static final String locationCode7 = "7";
        public static final String locationCode8 = "8";
        public static final String locationCode9 = "9";
        public static final String locationCode10 = "10";
        public static final String locationCode11 = "11";
        public static final String locationCode12 = "12";
        public static final String locationCode14 = "14";
        public static final String locationCode16 = "16";
        public static final String locationCode17 = "17";
        public static final String locationCode18 = "18";
        public static final String locationCode19 = "19";
        public static final String locationCode21 = "21";
        public static final String locationCode22 = "22";
        public static final String locationCode23 = "23";

    }


    /**
     * 广告商code
     */
    interface Advertiser {
        /**
         * UmAdUtil.getAdSourceName switches only on advertiserCode2 and advertiserCode13; every
         * other code maps to an empty source name.
         */
        String advertiserCode8 = "8";
        String advertiserCode9 = "9";
        String advertiserCode0 = "0";
        String advertiserCode1 = "1";
        String advertiserCode2 = "2";
        String advertiserCode3 = "3";
        String advertiserCode7 = "7";
        String advertiserCode10 = "10";
        String advertiserCode11 = "11";
        String advertiserCode12 = "12";
        String advertiserCode13 = "13";// 广点通
        String advertiserCode14 = "14";
        String advertiserCode15 = "15";
        String advertiserCode16 = "16";
        String advertiserCode17 = "17";
        String advertiserCode18 = "18";
        /**
         * BannerUtil.createBannerCallback gives an ad with this advertiser type a plain
         * BannerCallback, and any other type gets a BannerPollingCallback.
         */
        String pollingAdvertiserCode99 = "99";

    }

    /**
     * 广告格式code
     */
    interface AdFormat {
        /**
         * UmAdUtil matches only formatCode1 and formatCode5, and only when naming the source for
         * advertiser code 2.
         */
        String formatCode1 = "1";
        String formatCode2 = "2";
        String formatCode4 = "4";
        String formatCode5 = "5";
        String formatCode7 = "7";
    }

    /**
     * 友盟对广告进行统计相关的常量
     */
    interface UM {
        /**
         * BannerUtil.showBanner sends this event id, with the value "show", to both analytics back
         * ends each time it makes a close view visible.
         */
        String umengEventKey = "cc5d2f7ec6804f36b7c6f7bceb5c9f74";
    }

    /**
     * 广告开关
     */
    interface ThirdAdSwitchStr {
        String collectStateKey = "thirdad_collect_state";
        String networkStateKey = "thirdad_network_state";
        String startupStateKey = "thirdad_startup_state";
        String bannerStateKey = "thirdad_banner_state";
        String adManagerKey4 = "admanager_4";
        String collectRatioKey = "thirdad_collect_ratio";
    }

    int constant320 = 320;
    int constant59 = 59;
    int constant43 = 43;
    int constant50 = 50;

}
