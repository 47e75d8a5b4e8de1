package com.ralbetec.jalnoren.engine;

import com.jalnoren.utils.GameCallbackManager;

/** Calls from the app into the game engine: a callback name, a key and a value. */
public class EngineCallbackManager {

    public static void gameCallback(String callbackName, String key, int value) {
        GameCallbackManager.gameCallback(callbackName, key, String.valueOf(value));
    }
}
