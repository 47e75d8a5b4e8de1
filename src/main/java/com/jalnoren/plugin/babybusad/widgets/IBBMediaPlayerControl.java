/*
 * Declares start, pause and stop controls for media playback.
 */
package com.jalnoren.plugin.babybusad.widgets;

/**
 * description: 多媒体控制接口
 */
public interface IBBMediaPlayerControl {
    public void start();

    public void pause();

    public void stop();
}
