package com.ralbetec.jalnoren.base.proxy;

/**
 * Event statistics. The analytics service is not rebuilt here: events are recorded to the local
 * log only.
 */
public class AnalysisManager {
    private static final LogUtil.Logger LOGGER = LogUtil.addTags("Analysis");

    public static void recordEvent(String eventId) {
        LOGGER.log(eventId);
    }

    public static void recordEvent(String eventId, String value) {
        LOGGER.log(eventId, String.valueOf(value));
    }

    public static void recordEvent(String eventId, String param1, String param2) {
        LOGGER.log(eventId, String.valueOf(param1), String.valueOf(param2));
    }
}
