package com.ralbetec.jalnoren.pc.core.utils

import android.view.View

/**
 * Drops a second tap that comes within 800 ms of the last accepted one.
 */
object ClickUtils {
    private const val INTERVAL = 800L
    private var lastClickTime = 0L
    private var lastView = 0

    @JvmStatic
    fun isFastDoubleClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime in 0 until INTERVAL) {
            return true
        }
        lastClickTime = now
        return false
    }

    /** Same guard, but a tap on another view (even one with the same id) is never a double click. */
    @JvmStatic
    fun isFastDoubleClick(view: View): Boolean {
        if (System.identityHashCode(view) != lastView) {
            lastView = System.identityHashCode(view)
            lastClickTime = System.currentTimeMillis()
            return false
        }
        return isFastDoubleClick()
    }
}
