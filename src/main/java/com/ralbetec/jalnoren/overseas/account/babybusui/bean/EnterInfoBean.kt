/*
 * Carries the login email, password and result listener taken from a LoginViewBuilder, and reports
 * the outcome to that listener only once: each call method forwards to it and then drops it, so
 * any later success, failure or cancel is ignored.
 */
package com.ralbetec.jalnoren.overseas.account.babybusui.bean

import com.ralbetec.jalnoren.overseas.account.base.builder.LoginViewBuilder
import com.ralbetec.jalnoren.overseas.account.base.callback.RequestCallback

class EnterInfoBean constructor(builder: LoginViewBuilder) {
    var email: String? = builder.getEmail()
    var pwd: String? = builder.getPwd()
    var callback: RequestCallback<Any>? = builder.getListener()

    var isTest = false

    /**
     * 修改密码的弹窗类型
     */
    var modifyPasswordDialogType = 0

    fun callSuccess() {
        callback?.onSuccess("")
        callback = null
    }

    fun callFail(errMsg: String?) {
        callback?.onFail(errMsg)
        callback = null
    }

    fun callCancel() {
        callback?.onCancel()
        callback = null
    }
}
