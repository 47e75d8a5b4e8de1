/*
 * Handles a login state change. It stamps the login time, notifies user-data listeners, then waits
 * for the VIP goods refresh and, if asked, the receipt update. After that it runs the optional
 * completion. It reports onLoginStateChange only when the state differs from the last reported
 * one, which is kept in curIsLogin across calls.
 */
package com.ralbetec.jalnoren.overseas.account.core.manager

import com.ralbetec.jalnoren.overseas.account.base.AccountManager
import com.ralbetec.jalnoren.overseas.account.base.callback.RequestCallback
import com.ralbetec.jalnoren.overseas.account.base.callback.ResultCallback
import com.ralbetec.jalnoren.overseas.account.base.manager.AccountCallbackManager
import com.ralbetec.jalnoren.overseas.account.core.business.BindAccountBusiness
import com.ralbetec.jalnoren.overseas.account.core.business.CheckUserBusiness

/**
 * des：登录成功的回调处理
 */
internal object LoginResultManger {
    /**
     * This is the last reported state and starts false, so the first call made while logged in
     * reports a change.
     */
    private var curIsLogin = false

    fun onLoginStateChange(isCheckOrder: Boolean = true, allDataUpdateSuccess: (() -> Unit)? = null) {
        val curLogin = AccountManager.data.isLogin
        val time = if (curLogin) {
            System.currentTimeMillis()
        } else {
            0L
        }
        CheckUserBusiness.updateUserLoginTime(time)

        var checkedCount = 0
        var checkTotalCount = 0
        // Counts finished callbacks. Once the total is reached, it sets the counter to -1, so late
        // callbacks are ignored and completion runs once per call.
        val checkEnd: () -> Unit = {
            if (checkedCount >= 0) {
                checkedCount++
                if (checkedCount >= checkTotalCount) {
                    checkedCount = -1
                    allDataUpdateSuccess?.invoke()
                    val nowIsLogin = AccountManager.data.isLogin
                    if (curIsLogin != nowIsLogin) {
                        LogManager.log("onLoginStateChange")
                        AccountCallbackManager.onLoginStateChange(nowIsLogin)
                    }
                    curIsLogin = nowIsLogin
                }
            }
        }
        LogManager.log("onChangeUserData")
        AccountCallbackManager.onChangeUserData()

        // The goods refresh is always counted. Logged out with isCheckOrder, the total stays 1, so
        // whichever callback lands first completes the wait and the other is ignored.
        checkTotalCount++
        if (curLogin && isCheckOrder) {
            checkTotalCount++
        }
        AccountManager.purchaseBusiness.updateVipGoodsList(null, object : ResultCallback<Boolean> {
            override fun onResult(data: Boolean) {
                LogManager.log("updateVipGoodsList")
                checkEnd()
            }
        })
        if (isCheckOrder) {
            BindAccountBusiness.onReceiptDataUpdate(object : RequestCallback<String> {
                override fun onSuccess(data: String) {
                    checkEnd()
                }

                override fun onFail(msg: String?) {
                    checkEnd()
                }
            })
        }
    }
}
