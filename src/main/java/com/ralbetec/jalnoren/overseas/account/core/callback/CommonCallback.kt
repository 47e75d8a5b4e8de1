/*
 * Gives open, do-nothing defaults for every ICallBack hook so subclasses override only what they
 * need; only the full error report does any work.
 */
package com.ralbetec.jalnoren.overseas.account.core.callback

import com.ralbetec.android.account.base.interfaces.callback.ICallBack
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import com.ralbetec.jalnoren.overseas.account.core.manager.LoginResultManger
import com.ralbetec.jalnoren.utils.ToastUtil

open class CommonCallback :ICallBack{
    override fun showLoadingDialog() {
    }

    override fun hideLoadingDialog() {
    }

    override fun reLogin() {
    }

    override fun fail(error: ErrorEntity) {
    }

    override fun fullErrorInfo(error: ErrorEntity) {
        super.fullErrorInfo(error)
        // A "Login" error refreshes login state and then toasts errMsg only when it is not null;
        // other error types get only the super call.
        if(error.errType == "Login"){
            LoginResultManger.onLoginStateChange()
            error.errMsg?.let { ToastUtil.showToastShort(it) }
        }
    }

    override fun showToast(message: String?) {
    }

    override fun onAfter() {
    }

    override fun needSmsCodeCheckLogin() {

    }

}
