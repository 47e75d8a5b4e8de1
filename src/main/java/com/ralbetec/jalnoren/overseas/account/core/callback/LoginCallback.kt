/*
 * Login callback: on success it hands LoginResultManger.onLoginStateChange a lambda that passes
 * the user on to allDataUpdateSuccess, which subclasses override.
 */
package com.ralbetec.jalnoren.overseas.account.core.callback

import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ILoginCallBack
import com.ralbetec.jalnoren.overseas.account.core.manager.LoginResultManger

open class LoginCallback : CommonCallback(), ILoginCallBack {

    override fun loginSuccess(userBean: UserBean) {
        LoginResultManger.onLoginStateChange {
            allDataUpdateSuccess(userBean)
        }
    }

    /**
     * Empty here; it is reached only through the lambda given in loginSuccess, so when it runs
     * depends on the manager.
     */
    open fun allDataUpdateSuccess(userBean: UserBean) {
    }

    override fun needBindPhone() {
    }

    override fun unRegister(email: String?) {
    }

    override fun accountApplyDelete(email: String?) {
    }

    override fun seviceDeleting(email: String?) {
    }
}
