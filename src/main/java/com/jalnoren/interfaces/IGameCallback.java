package com.jalnoren.interfaces;

import android.view.SurfaceView;

/** The activity that shows the game: its surface and the padding around it. */
public interface IGameCallback {

    /** The game's drawing surface, or null when there is none. */
    SurfaceView getGameSurfaceView();

    void setGamePadding(int left, int top, int right, int bottom);

    int getLeftPadding();
}
