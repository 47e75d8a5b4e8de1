package com.jalnoren.plugin.startupview.utils

import android.media.MediaPlayer

/** Plays the open screen's sound file once; the callback hears its end or its failure. */
class MediaPlayerManager {

    interface Callback {
        fun onFinish()
        fun onError()
    }

    private var callback: Callback? = null
    private var player: MediaPlayer? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun play(path: String) {
        stop()
        try {
            player = MediaPlayer().apply {
                setDataSource(path)
                setOnCompletionListener { callback?.onFinish() }
                setOnErrorListener { _, _, _ ->
                    callback?.onError()
                    true
                }
                prepare()
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            stop()
            callback?.onError()
        }
    }

    fun pause() {
        player?.let { if (it.isPlaying) it.pause() }
    }

    fun resume() {
        player?.let { if (!it.isPlaying) it.start() }
    }

    fun stop() {
        player?.release()
        player = null
    }
}
