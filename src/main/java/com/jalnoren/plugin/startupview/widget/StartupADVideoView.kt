package com.jalnoren.plugin.startupview.widget

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.widget.VideoView
import com.jalnoren.plugin.startupview.listen.VideoViewImpl

/** The open screen's video: plays as soon as it is prepared and reports to its callback. */
class StartupADVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VideoView(context, attrs) {

    private var callback: VideoViewImpl.Callback? = null

    fun setCallback(callback: VideoViewImpl.Callback) {
        this.callback = callback
        setOnPreparedListener {
            callback.onPrepared()
            start()
            callback.onStart()
        }
        setOnCompletionListener { callback.onCompletion() }
        setOnErrorListener { mp: MediaPlayer?, what: Int, extra: Int ->
            callback.onError(mp, what, extra)
            true
        }
    }

    override fun resume() {
        if (!isPlaying) start()
    }

    fun stop() {
        stopPlayback()
        callback?.onStop()
        callback?.onRelease()
    }
}
