package com.jalnoren.managers

import java.util.concurrent.ConcurrentHashMap

/** Extra facts kept for a crash report: the app's state and whether it is in the foreground. */
object CrashExtraInfoManager {
    private val extraInfo = ConcurrentHashMap<String, String>()

    fun setExtraInfo(key: String, value: String) {
        extraInfo[key] = value
    }

    fun onAppForeground() {
        setExtraInfo("foreground", "true")
    }

    fun onAppBackground() {
        setExtraInfo("foreground", "false")
    }
}
