/*
 * Callback for an order-sync result; both of its methods default to no-ops.
 */
package com.ralbetec.jalnoren.overseas.account.base.callback

interface SyncOrderCallback {
    fun onSuccess() {}
    fun onFail(msg: String) {}
}
