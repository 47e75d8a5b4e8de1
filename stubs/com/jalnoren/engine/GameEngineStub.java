package com.jalnoren.engine;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ralbetec.jalnoren.baseservice.engine.EngineManager;

/**
 * Stand-in for the game engine, which is not part of this code: it draws nothing, and sends the
 * engine's events through EngineManager in the order a running game sends them (engine start,
 * home page, game start, game loaded), and the game's exit when back is pressed on its home page.
 */
public class GameEngineStub {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    /** Starts the "game" on the activity's surface once its content is shown. */
    public static void start(Activity activity) {
        handler.post(EngineManager::onEngineStart);
        handler.post(EngineManager::initHomePage);
        handler.post(EngineManager::onGameStart);
        handler.post(EngineManager::onGameLoaded);
    }

    /** Back on the game's home page leaves the game. */
    public static void onBackPressed() {
        handler.post(EngineManager::onGameExit);
    }
}
