/*
 * Sends account log lines to LogUtil under one fixed "Account" tag.
 */
package com.ralbetec.jalnoren.overseas.account.core.manager

import com.ralbetec.jalnoren.base.proxy.LogUtil

internal object LogManager {
    private const val ACCOUNT_TAG = "Account"
    fun log(log: String) {
        LogUtil.addTags(ACCOUNT_TAG).log(log)
    }
}
