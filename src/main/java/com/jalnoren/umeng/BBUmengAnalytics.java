package com.jalnoren.umeng;

import android.util.Log;

/**
 * Stand-in for the older Umeng analytics entry, which is not rebuilt: events are recorded in the
 * local log only, nothing is sent.
 */
public class BBUmengAnalytics {
    private static final String TAG = "BBUmengAnalytics";
    private static final BBUmengAnalytics INSTANCE = new BBUmengAnalytics();

    public static BBUmengAnalytics get() {
        return INSTANCE;
    }

    public void sendEvent(String eventId) {
        sendEvent(eventId, "");
    }

    public void sendEvent(String eventId, String label) {
        Log.i(TAG, "event " + eventId + " " + label);
    }

    public void sendDuration(String eventId, String label, int seconds) {
        Log.i(TAG, "duration " + eventId + " " + label + " " + seconds + "s");
    }
}
