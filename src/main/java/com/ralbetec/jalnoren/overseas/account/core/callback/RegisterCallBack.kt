/*
 * Registration callback whose only action is refreshing login state once registration succeeds;
 * the activity hooks stay empty for subclasses to override.
 */
package com.ralbetec.jalnoren.overseas.account.core.callback

import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IRegisterCallBack
import com.ralbetec.jalnoren.overseas.account.core.manager.LoginResultManger

open class RegisterCallBack : CommonCallback(), IRegisterCallBack {
    override fun getActivitySuccess() {
    }

    override fun getActivityFail() {
    }

    override fun hideActivityEnter() {
    }

    override fun registerSuccess() {
        LoginResultManger.onLoginStateChange()
    }
}
