package com.jalnoren.aiolos.util;

/**
 * Aiolos server addresses. The system property "jalnoren.aiolos.base" (or {@link #baseOverride})
 * points them at another server, e.g. a local one in tests.
 */
public class UrlConfig {
    public static final String BASE = "https://aiolos.service.example/";

    public static String baseOverride;

    private static String base() {
        String override = baseOverride != null ? baseOverride : System.getProperty("jalnoren.aiolos.base");
        if (override == null || override.isEmpty()) {
            return BASE;
        }
        return override.endsWith("/") ? override : override + "/";
    }

    public static String getConfigUrl() {
        return base() + "config";
    }

    public static String getUserTagUrl() {
        return base() + "userTag";
    }
}
