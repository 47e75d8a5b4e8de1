/*
 * Holds one helper for getting a LifecycleOwner from a Context; the context argument is never
 * read.
 */
package com.ralbetec.jalnoren.overseas.account.core.helper

import android.content.Context

import androidx.lifecycle.LifecycleOwner

object CommonHelper {
    /**
     * 始终返回null
     */
    fun getLifecycleOwner(context: Context?): LifecycleOwner? {
        return null
    }
}
