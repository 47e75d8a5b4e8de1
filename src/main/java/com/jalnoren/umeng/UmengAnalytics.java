package com.jalnoren.umeng;

import android.util.Log;

/**
 * Stand-in for the Umeng analytics service, which is not rebuilt: events are recorded in the
 * local log only, nothing is sent.
 */
public class UmengAnalytics {
    private static final String TAG = "UmengAnalytics";
    private static final UmengAnalytics INSTANCE = new UmengAnalytics();

    public static UmengAnalytics get() {
        return INSTANCE;
    }

    public void sendEvent(String eventId) {
        sendEvent(eventId, "", false);
    }

    public void sendEvent(String eventId, String label) {
        sendEvent(eventId, label, false);
    }

    /** isOnce marks events that the service counts once per launch. */
    public void sendEvent(String eventId, String label, boolean isOnce) {
        Log.i(TAG, "event " + eventId + " " + label + (isOnce ? " (once)" : ""));
    }

    public void sendEventWithMap(String eventId, String key, String value) {
        sendEventWithMap(eventId, key, value, false);
    }

    public void sendEventWithMap(String eventId, String key, String value, boolean isOnce) {
        Log.i(TAG, "event " + eventId + " {" + key + "=" + value + "}" + (isOnce ? " (once)" : ""));
    }
}
