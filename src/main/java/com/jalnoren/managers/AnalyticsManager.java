package com.jalnoren.managers;

import com.jalnoren.analytics.AiolosAnalytics;
import com.jalnoren.app.App;

/** App-level analytics events: the launch, and each time the welcome scene is shown. */
public class AnalyticsManager {

    public static void startLaunch() {
        AiolosAnalytics.get().recordEvent("app_launch", App.get().channel);
    }

    public static void intoWelcomeScenes() {
        AiolosAnalytics.get().recordEvent("into_welcome_scene");
    }
}
