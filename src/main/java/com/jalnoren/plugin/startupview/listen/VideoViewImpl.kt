/*
 * Groups two playback contracts: Controller drives a video player and reports its position and
 * state, and Callback receives its lifecycle and MediaPlayer error events.
 */
package com.jalnoren.plugin.startupview.listen

import android.media.MediaPlayer

class VideoViewImpl {
    interface Controller {
        fun start()
        fun setVideoPath(path: String)
        fun pause()
        val currentPosition: Int
        val duration: Int
        val isPlaying: Boolean
        fun release()
    }

    interface Callback {
        fun onStart()
        fun onPrepared()
        fun onCompletion()
        fun onStop()
        fun onError(mp: MediaPlayer?, what: Int, extra: Int)
        fun onRelease()
    }
}
