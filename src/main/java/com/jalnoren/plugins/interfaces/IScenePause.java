package com.jalnoren.plugins.interfaces;

/** The pause screen that the game opens over a scene. */
public interface IScenePause {
    void showPauseScene();
}
