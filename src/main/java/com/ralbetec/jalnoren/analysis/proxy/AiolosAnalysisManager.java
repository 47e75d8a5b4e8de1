package com.ralbetec.jalnoren.analysis.proxy;

import com.ralbetec.jalnoren.base.proxy.LogUtil;

import java.util.Map;
import java.util.TreeMap;

/**
 * Aiolos event statistics. The analytics service is not rebuilt here: events are recorded to the
 * local log, each with the common settings (setCS) that are current when it is recorded.
 */
public class AiolosAnalysisManager {
    private static final AiolosAnalysisManager INSTANCE = new AiolosAnalysisManager();
    private final LogUtil.Logger logger = LogUtil.addTags("Aiolos");
    private final Map<String, String> commonSettings = new TreeMap<>();

    public static AiolosAnalysisManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setCS(String key, String value) {
        commonSettings.put(key, value);
    }

    public void recordEvent(String eventId) {
        record(eventId, null);
    }

    public void recordEvent(String eventId, String value) {
        record(eventId, value);
    }

    private synchronized void record(String eventId, String value) {
        logger.log(eventId, value == null ? "" : value, "cs=" + commonSettings);
    }
}
