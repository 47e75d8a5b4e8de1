package com.ralbetec.jalnoren.ad.strategy.api

import android.content.Context

/**
 * Stand-in for the maker's ad strategy SDK facade (an ad service, not rebuilt): it only follows
 * the app's foreground state; it collects no ad events, so at exit there is nothing to send and
 * the completion runs at once.
 */
object JalnoRenAdStrategy {
    @Volatile
    var isForeground = false
        private set

    fun onForeground() {
        isForeground = true
    }

    fun onBackground() {
        isForeground = false
    }

    fun sendDataWhenExit(context: Context, onFinish: () -> Unit) {
        onFinish()
    }
}
