package com.jalnoren.plugin.admanager.helper;

/**
 * Names behind the server's ad codes: the advertiser code gives the name of the advertiser
 * plugin (the name it is registered under), the format code a readable format name for logs.
 */
public class AdHelper {

    public static String getAdvertiserName(String advertiserType) {
        if (advertiserType == null) {
            return "";
        }
        switch (advertiserType) {
            case "0":
                return "Huawei";
            case "2":
                return "Baidu";
            case "3":
                return "Qihoo";
            case "8":
                return "Admob";
            case "11":
                return "Oppo";
            case "13":
                return "GDT";
            case "14":
                return "Vivo";
            case "24":
                return "Topon";
            case "99":
                return "JalnorenAd";
            default:
                return "";
        }
    }

    public static String getAdFormatName(String format) {
        if (format == null) {
            return "";
        }
        switch (format) {
            case "1":
                return "Splash";
            case "2":
                return "Interstitial";
            case "4":
                return "RewardedVideo";
            case "5":
                return "Native";
            case "7":
                return "Banner";
            default:
                return format;
        }
    }
}
