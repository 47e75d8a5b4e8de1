package com.jalnoren.plugin.adbase.utils

import com.jalnoren.plugin.adbase.pcinsert.PcInsertHelp

/** Helpers of the AdBase module. */
object AdBaseUtil {
    /** Releases what the ad of the type holds when its page is left (16: parent-centre insert). */
    fun releaseAudio(type: Int) {
        if (type == 16) {
            PcInsertHelp.onDestroy(null)
        }
    }
}
