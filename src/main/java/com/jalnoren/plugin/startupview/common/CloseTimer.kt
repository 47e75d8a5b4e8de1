package com.jalnoren.plugin.startupview.common

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Countdown that closes the open screen: start() runs it from the full time, pause() keeps the
 * time left and resume() goes on from there; onFinish runs once when it ends.
 */
class CloseTimer(private val onFinish: () -> Unit) {

    private val handler = Handler(Looper.getMainLooper())
    private val finishTask = Runnable {
        endTime = 0L
        remaining = 0L
        onFinish()
    }
    private var endTime = 0L
    private var remaining = 0L

    fun start() {
        handler.removeCallbacks(finishTask)
        remaining = 0L
        endTime = SystemClock.uptimeMillis() + DURATION_MILLIS
        handler.postAtTime(finishTask, endTime)
    }

    fun pause() {
        if (endTime == 0L) return
        handler.removeCallbacks(finishTask)
        remaining = (endTime - SystemClock.uptimeMillis()).coerceAtLeast(0L)
        endTime = 0L
    }

    fun resume() {
        if (endTime != 0L || remaining == 0L) return
        endTime = SystemClock.uptimeMillis() + remaining
        remaining = 0L
        handler.postAtTime(finishTask, endTime)
    }

    companion object {
        /** How long the open screen shows when nothing else closes it. */
        const val DURATION_MILLIS = 3000L
    }
}
