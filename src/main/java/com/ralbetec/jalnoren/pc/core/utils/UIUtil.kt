package com.ralbetec.jalnoren.pc.core.utils

import android.content.Context

/**
 * Unit conversions for the parent center's screens.
 */
object UIUtil {
    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
