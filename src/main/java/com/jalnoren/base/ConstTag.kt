package com.jalnoren.base

import com.ralbetec.jalnoren.base.BBHelper
import android.util.Log

/** Tagged startup logging, shown in debug builds. */
object ConstTag {

    private const val TAG = "JalnorenTag"

    fun log(tag: String, msg: String) {
        Log.d(TAG, "[$tag] $msg")
    }

    fun showLogTag() {
        if (BBHelper.isDebug()) {
            Log.d(TAG, "log tag: $TAG")
        }
    }
}
