package com.jalnoren.plugin.videoview.listener;

/** Told when the video draws its first picture, so the placeholder behind it can go. */
public interface RemoveSplashViewListener {
    void clearBackground();
}
