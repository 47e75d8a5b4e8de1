/*
 * Gives this module's BaseSpUtil subclass its store name, "AccountCacheFile", and turns off IPC
 * support.
 */
package com.ralbetec.jalnoren.overseas.account.core.utils

import com.ralbetec.jalnoren.base.sp.BaseSpUtil

internal object SpUtil : BaseSpUtil() {
    override fun supportIPC(): Boolean {
        return false
    }

    override fun getSpName(): String {
        return "AccountCacheFile"
    }
}
