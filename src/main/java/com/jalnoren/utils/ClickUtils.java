package com.jalnoren.utils;

import android.view.View;

/** Guards against double taps: a second click within 800 ms is a double click. */
public class ClickUtils {
    private static final long INTERVAL_MS = 800;
    private static long lastClickTime;
    private static int lastViewId = View.NO_ID;

    public static synchronized boolean isFastDoubleClick() {
        long now = android.os.SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < INTERVAL_MS;
        lastClickTime = now;
        lastViewId = View.NO_ID;
        return fast;
    }

    /** Same rule, but only a second click on the same view counts. */
    public static synchronized boolean isFastDoubleClick(View view) {
        long now = android.os.SystemClock.elapsedRealtime();
        int id = view == null ? View.NO_ID : view.getId();
        boolean fast = id == lastViewId && now - lastClickTime < INTERVAL_MS;
        lastClickTime = now;
        lastViewId = id;
        return fast;
    }
}
