package com.jalnoren.plugin.removeads.manager

import com.jalnoren.utils.BBLogUtil

/**
 * The remove-ads module's log.
 */
object RemoveAdsManager {
    fun logMessage(message: String) {
        BBLogUtil.i("RemoveAds", message)
    }
}
