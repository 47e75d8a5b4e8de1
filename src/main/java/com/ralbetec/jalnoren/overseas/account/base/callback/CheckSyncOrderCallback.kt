/*
 * Callback for an order-sync check result; only onLogin and onApplyDelete have default no-op
 * bodies.
 */
package com.ralbetec.jalnoren.overseas.account.base.callback

import com.ralbetec.jalnoren.network.bean.ErrorEntity

interface CheckSyncOrderCallback {
    fun onBind()
    fun onNotBind()
    fun onError(error: ErrorEntity)
    fun onLogin(msg: String?){}
    fun onApplyDelete(msg: String?){}
}
