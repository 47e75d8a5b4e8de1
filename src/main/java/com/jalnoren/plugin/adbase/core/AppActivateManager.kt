package com.jalnoren.plugin.adbase.core

import com.jalnoren.utils.SpUtil

/** Records the app's first activation (ms) and counts its starts, for the ad requests. */
object AppActivateManager {
    const val KEY_TIME = "AD_APP_ACTIVATE_TIME"
    const val KEY_COUNT = "AD_APP_ACTIVATE_COUNT"

    fun activate() {
        if (SpUtil.getLong(KEY_TIME, 0L) == 0L) {
            SpUtil.putLong(KEY_TIME, System.currentTimeMillis())
        }
        SpUtil.putInt(KEY_COUNT, SpUtil.getInt(KEY_COUNT, 0) + 1)
    }
}
