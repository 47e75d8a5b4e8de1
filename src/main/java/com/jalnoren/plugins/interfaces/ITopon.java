package com.jalnoren.plugins.interfaces;

/**
 * The domestic "Topon" ad module: its rewarded video.
 */
public interface ITopon {

    boolean isRvLoaded();

    void showRv(boolean mute, boolean autoClose);
}
