package com.jalnoren.plugin.adbase

import com.jalnoren.plugin.admanager.AdManagerDebugManager
import com.ralbetec.jalnoren.base.BBHelper

/** Adds the ad pages to the debug system in debug builds. */
object DebugHelper {
    fun createDebugSystemPage() {
        if (BBHelper.isDebug()) {
            AdManagerDebugManager.openDebugPage()
        }
    }
}
