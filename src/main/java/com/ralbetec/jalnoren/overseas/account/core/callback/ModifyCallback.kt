/*
 * Account change callback: on success it logs the event and refreshes login state, leaving every
 * other hook to CommonCallback's defaults.
 */
package com.ralbetec.jalnoren.overseas.account.core.callback

import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IModifyCallBack
import com.ralbetec.jalnoren.overseas.account.core.manager.LogManager
import com.ralbetec.jalnoren.overseas.account.core.manager.LoginResultManger

open class ModifyCallback : CommonCallback(), IModifyCallBack {
    override fun modifySuccess() {
        LogManager.log("modifySuccess")
        LoginResultManger.onLoginStateChange()
    }
}
