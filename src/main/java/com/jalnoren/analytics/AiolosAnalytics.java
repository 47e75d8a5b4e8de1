package com.jalnoren.analytics;

import android.util.Log;

import java.util.Arrays;
import java.util.Map;

/**
 * Stand-in for the Aiolos analytics service, which is not rebuilt: events are recorded in the
 * local log only, nothing is sent.
 */
public class AiolosAnalytics {
    private static final String TAG = "AiolosAnalytics";
    private static final AiolosAnalytics INSTANCE = new AiolosAnalytics();

    public static AiolosAnalytics get() {
        return INSTANCE;
    }

    public void recordEvent(String eventId, String... values) {
        Log.i(TAG, "event " + eventId + " " + Arrays.toString(values));
    }

    public void startTrack(String id, Map<String, String> params) {
        startTrack(id, "", params);
    }

    public void startTrack(String id, String label, Map<String, String> params) {
        Log.i(TAG, "track " + id + " " + label + " " + params);
    }
}
