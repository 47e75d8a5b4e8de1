/*
 * Generic success or failure callback; only onCancel has a default no-op.
 */
package com.ralbetec.jalnoren.overseas.account.base.callback

interface RequestCallback<T> {
    fun onSuccess(data: T)

    fun onFail(msg: String?)

    fun onCancel() {}
}
