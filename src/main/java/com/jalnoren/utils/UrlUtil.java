package com.jalnoren.utils;

import android.net.Uri;

/**
 * Server addresses. Every URL is built on a base that ends with "/"; the system property
 * "jalnoren.server.base" (or {@link #baseOverride}) points all of them at another server, e.g. a
 * local one in tests.
 */
public class UrlUtil {
    public static final String URL_JALNOREN_DATA = "https://data.service.example/";
    public static final String URL_JALNOREN_MANAGER = "https://manager.service.example/";
    public static final String URL_WELFARE = "https://welfare.service.example/";
    public static final String URL_AD = "https://app-zh.ads.example/";

    /** When set, replaces every base URL. */
    public static String baseOverride;

    private static String base(String defaultBase) {
        String override = baseOverride != null ? baseOverride : System.getProperty("jalnoren.server.base");
        if (override == null || override.isEmpty()) {
            return defaultBase;
        }
        return override.endsWith("/") ? override : override + "/";
    }

    /** url itself, or the same path on the override server when one is set (fixed hosts in older code). */
    public static String onServer(String url) {
        String base = base(null);
        return base == null ? url : base + url.replaceFirst("^[a-z]+://[^/]+/", "");
    }

    /** Whether url is an http(s) page on the host of base. */
    public static boolean isPageOnHostOf(String url, String base) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && uri.getHost() != null && uri.getHost().equalsIgnoreCase(Uri.parse(base).getHost());
    }

    public static String getURL4JalnorenData() {
        return base(URL_JALNOREN_DATA);
    }

    public static String getURL4JalnorenManager() {
        return base(URL_JALNOREN_MANAGER);
    }

    public static String getUrl4Welfare() {
        return base(URL_WELFARE);
    }

    public static String getAdConfigUrl() {
        return base(URL_AD) + "api.php/v4/get_ad_config";
    }

    public static String getAdSwitchUrl() {
        return base(URL_AD) + "api.php/v4/get_open_type";
    }

    public static String getBIAPData() {
        return base(URL_AD) + "api.php/v4/get_biap_ad_config";
    }

    /** The app's own media ad list of an ad type (form field ad_type). */
    public static String getMediaUrl() {
        return base(URL_AD) + "api.php/v4/get_media_ad";
    }

    /** The device's public IP as the ad server sees it. */
    public static String getIpUrl() {
        return base(URL_AD) + "api.php/v4/get_ip";
    }
}
