package com.ralbetec.jalnoren.overseas.account.base.callback

/**
 * The result of an account operation (e.g. true = done).
 */
interface ResultCallback<T> {
    fun onResult(data: T)
}
