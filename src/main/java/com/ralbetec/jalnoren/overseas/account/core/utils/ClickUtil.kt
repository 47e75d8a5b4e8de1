/*
 * Reports whether a tap comes within 799 ms of the last accepted tap, so repeated clicks can be
 * ignored.
 */
package com.ralbetec.jalnoren.overseas.account.core.utils

import kotlin.math.abs

internal object ClickUtil {
    private var lastClickTime: Long = 0
    fun isFastDoubleClick(): Boolean {
        val timeStamp = System.currentTimeMillis()
        val timeD = abs(timeStamp - lastClickTime)
        // A 0 ms gap counts as a new click, not a repeat.
        if (timeD in 1..799) {
            return true
        }
        lastClickTime = timeStamp
        return false
    }
}
