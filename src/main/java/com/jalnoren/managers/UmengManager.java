package com.jalnoren.managers;

import com.jalnoren.app.App;
import com.jalnoren.umeng.UmengAnalytics;

/** Sends the app's channel and version to Umeng. */
public class UmengManager {
    private static final UmengManager INSTANCE = new UmengManager();

    public static UmengManager get() {
        return INSTANCE;
    }

    public void sendInfo() {
        UmengAnalytics.get().sendEventWithMap("app_info", App.get().channel, App.get().versionName);
    }
}
