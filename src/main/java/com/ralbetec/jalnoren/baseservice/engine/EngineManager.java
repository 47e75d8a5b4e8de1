package com.ralbetec.jalnoren.baseservice.engine;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Hands the game engine's events on to every registered EngineListener. */
public class EngineManager {

    private static final List<EngineListener> listeners = new CopyOnWriteArrayList<>();

    public static void addListener(EngineListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    private static void dispatch(Consumer<EngineListener> event) {
        for (EngineListener listener : listeners) {
            event.accept(listener);
        }
    }

    public static void onEngineStart() {
        dispatch(EngineListener::onEngineStart);
    }

    public static void initHomePage() {
        dispatch(EngineListener::initHomePage);
    }

    public static void goBackToHomePage() {
        dispatch(EngineListener::goBackToHomePage);
    }

    public static void intoGame() {
        dispatch(EngineListener::intoGame);
    }

    public static void onGameStart() {
        dispatch(EngineListener::onGameStart);
    }

    public static void onGameLoaded() {
        dispatch(EngineListener::onGameLoaded);
    }

    public static void onGameCompleted() {
        dispatch(EngineListener::onGameCompleted);
    }

    public static void onGameExit() {
        dispatch(EngineListener::onGameExit);
    }
}
