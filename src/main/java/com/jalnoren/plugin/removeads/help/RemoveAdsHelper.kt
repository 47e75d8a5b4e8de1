package com.jalnoren.plugin.removeads.help

import android.os.Handler
import android.os.Looper
import com.jalnoren.config.ConfigConstants
import com.jalnoren.utils.SpUtil
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager
import java.util.Locale

/**
 * Ad-free time earned with rewarded videos: after the configured number of watched videos the app
 * is ad-free for the configured minutes; then the count starts again.
 */
object RemoveAdsHelper {

    /** The countdown of the ad-free time. */
    interface RemoveAdsTimerCallback {
        fun onTick(time: String)
        fun onFinish()
    }

    private const val KEY_WATCHED = "removeads_watched_count"
    private const val KEY_UNLOCK_END = "removeads_unlock_end"

    private val handler = Handler(Looper.getMainLooper())
    private var callback: RemoveAdsTimerCallback? = null
    private val tick = object : Runnable {
        override fun run() {
            val left = getUnlockEnd() - System.currentTimeMillis()
            val cb = callback ?: return
            if (left > 0) {
                val seconds = (left + 999) / 1000
                cb.onTick(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60))
                handler.postDelayed(this, 1000)
            } else {
                cb.onFinish()
            }
        }
    }

    /** Videos to watch for one ad-free time. */
    fun getTotalCount(): Int = ConfigManager.getInstance()
        .getConfig(ConfigConstants.REWARD_REMOVE_AD_CONFIG, "count", 3, Int::class.javaObjectType)

    /** Minutes of one ad-free time. */
    fun getFreeMinutes(): Int = ConfigManager.getInstance()
        .getConfig(ConfigConstants.REWARD_REMOVE_AD_CONFIG, "time", 30, Int::class.javaObjectType)

    fun getWatchedCount(): Int = if (isRewardUnlocked()) getTotalCount() else SpUtil.getInt(KEY_WATCHED, 0)

    fun isRewardUnlocked(): Boolean = System.currentTimeMillis() < getUnlockEnd()

    /** One video watched to its end: counts it, and starts the ad-free time at the last one. */
    fun grantReward() {
        if (isRewardUnlocked()) {
            return
        }
        val watched = SpUtil.getInt(KEY_WATCHED, 0) + 1
        if (watched >= getTotalCount()) {
            SpUtil.putInt(KEY_WATCHED, 0)
            SpUtil.putLong(KEY_UNLOCK_END, System.currentTimeMillis() + getFreeMinutes() * 60_000L)
            if (callback != null) {
                handler.removeCallbacks(tick)
                handler.post(tick)
            }
        } else {
            SpUtil.putInt(KEY_WATCHED, watched)
        }
    }

    /** Ticks every second while the ad-free time runs, then finishes once. */
    fun startTimer(callback: RemoveAdsTimerCallback) {
        this.callback = callback
        handler.removeCallbacks(tick)
        if (isRewardUnlocked()) {
            handler.post(tick)
        }
    }

    fun stopTimer() {
        handler.removeCallbacks(tick)
        callback = null
    }

    private fun getUnlockEnd(): Long = SpUtil.getLong(KEY_UNLOCK_END, 0L)
}
