package com.jalnoren.managers;

import com.jalnoren.analytics.AiolosAnalytics;

/** Keeps which scene the home page shows (welcome or game) and records each activation of it. */
public class MainViewActivatingManager {
    public static final String SCENE_WELCOME = "welcome";
    public static final String SCENE_GAME = "game";

    private static String scene = SCENE_WELCOME;

    public static void intoWelcomeScene() {
        scene = SCENE_WELCOME;
        AiolosAnalytics.get().recordEvent("main_view_activating", scene);
    }

    public static void intoGameScene() {
        scene = SCENE_GAME;
        AiolosAnalytics.get().recordEvent("main_view_activating", scene);
    }

    public static void onGameResume() {
        AiolosAnalytics.get().recordEvent("main_view_activating", scene);
    }
}
