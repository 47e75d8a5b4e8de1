package com.ralbetec.jalnoren.baseservice.engine;

/** Callbacks of the game engine's life; every one has an empty default. */
public interface EngineListener {

    default void onEngineStart() {
    }

    default void initHomePage() {
    }

    default void goBackToHomePage() {
    }

    default void intoGame() {
    }

    default void onGameStart() {
    }

    default void onGameLoaded() {
    }

    default void onGameCompleted() {
    }

    default void onGameExit() {
    }
}
