package com.ralbetec.jalnoren.pc.core.utils

import com.ralbetec.jalnoren.base.BBHelper

/**
 * Facts about the installed app.
 */
object ApkUtil {
    /** Whether this build is the talk2kiki app, known by its package name. */
    @JvmStatic
    fun isTalk2kiki(): Boolean {
        return BBHelper.getAppContext().packageName.contains("talk2kiki")
    }
}
