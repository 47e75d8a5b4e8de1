package com.jalnoren.utils;

import android.util.Log;

/**
 * Calls from the app into the game. The game engine is not part of this program, so each call
 * is written to the log, where a run shows what the game would receive.
 */
public class GameCallbackManager {
    private static final String TAG = "GameCallback";

    public static void gameCallback(String method) {
        gameCallback(method, "", "");
    }

    public static void gameCallback(String method, String param) {
        gameCallback(method, param, "");
    }

    public static void gameCallback(String method, String key, String value) {
        Log.i(TAG, method + "(" + key + ", " + value + ")");
    }

    /** A script call to a cocos2d game. */
    public static void cocos2dCallback(String method) {
        Log.i(TAG, "cocos2d " + method);
    }
}
