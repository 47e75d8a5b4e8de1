/*
 * Receives a login result; implementers must handle onSuccess, while onCancel is optional.
 */
package com.ralbetec.jalnoren.pc.core.interfaces

/**
 * @desc 登录结果回调
 */
interface PCLoginCallback {
    fun onSuccess()
    fun onCancel() {}
}
