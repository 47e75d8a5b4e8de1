/*
 * Logout callback that refreshes login state after a successful logout and again after any full
 * error report, so state is re-read even when logout fails.
 */
package com.ralbetec.jalnoren.overseas.account.core.callback

import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ILogoutCallBack
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import com.ralbetec.jalnoren.overseas.account.core.manager.LoginResultManger

open class LogoutCallback : CommonCallback(), ILogoutCallBack {
    override fun logoutSuccess() {
        LoginResultManger.onLoginStateChange()
    }
    override fun deleteAccountSuccess() {
    }

    override fun fullErrorInfo(error: ErrorEntity) {
        // The qualified super picks CommonCallback's version, so a "Login" error refreshes state
        // twice.
        super<CommonCallback>.fullErrorInfo(error)
        LoginResultManger.onLoginStateChange()
    }
}
