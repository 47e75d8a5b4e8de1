package com.ralbetec.jalnoren.pc.core.utils

/**
 * Facts about the installed app, as the app's own ApkUtil tells them.
 */
object ApkUtil {
    @JvmStatic
    fun isTalk2kiki(): Boolean = com.jalnoren.utils.ApkUtil.isTalk2kiki()
}
