package com.jalnoren.managers;

import android.os.SystemClock;

import com.jalnoren.analytics.AiolosAnalytics;

/** Measures how long the app runs in the foreground, and records it when the app exits. */
public class AppRunTimeManager {
    private static final AppRunTimeManager INSTANCE = new AppRunTimeManager();

    private long foregroundSince;
    private long runTimeMillis;

    public static AppRunTimeManager get() {
        return INSTANCE;
    }

    public synchronized void onCreate() {
        runTimeMillis = 0;
        foregroundSince = SystemClock.elapsedRealtime();
    }

    public synchronized void onForeground() {
        if (foregroundSince == 0) {
            foregroundSince = SystemClock.elapsedRealtime();
        }
    }

    public synchronized void onBackground() {
        if (foregroundSince != 0) {
            runTimeMillis += SystemClock.elapsedRealtime() - foregroundSince;
            foregroundSince = 0;
        }
    }

    public synchronized void onExit() {
        onBackground();
        AiolosAnalytics.get().recordEvent("app_run_time", String.valueOf(runTimeMillis / 1000));
    }
}
