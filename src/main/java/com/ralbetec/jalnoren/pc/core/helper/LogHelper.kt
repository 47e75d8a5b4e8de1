package com.ralbetec.jalnoren.pc.core.helper

import android.util.Log

/**
 * The parent center's log, under one tag.
 */
object LogHelper {
    private const val TAG = "ParentCenter"

    @JvmStatic
    fun i(msg: String) {
        Log.i(TAG, msg)
    }
}
