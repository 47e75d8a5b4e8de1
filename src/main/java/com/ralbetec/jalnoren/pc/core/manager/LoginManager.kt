/*
 * Forwards every login query and request to one IAccount. It starts as IAccount.DEFAULT until init
 * swaps in a real one, so calls made before init report logged out and cancel.
 */
package com.ralbetec.jalnoren.pc.core.manager

import android.app.Activity
import com.ralbetec.jalnoren.pc.core.interfaces.IAccount
import com.ralbetec.jalnoren.pc.core.interfaces.PCLoginCallback

/**
 * @desc 账号管理
 */
object LoginManager {
    const val FROM_MY_ACCOUNT = 1//登录源：我的-头像
    const val FROM_EYE_REST = 2//登录源：时间管理-护眼计划
    const val FROM_TIME_CONTROL = 3//登录源：时间管理-分龄分时
    const val FROM_APPLY_REFUND = 4//登录源：申请退款
    const val FROM_FEEDBACK = 5//登录源：帮助与反馈
    const val FROM_CUSTOM_SERVICE = 6//登录源：平台客服

    /**
     * Each init call replaces this, and the last one wins.
     */
    private var account: IAccount = IAccount.DEFAULT

    fun init(iAccount: IAccount) {
        account = iAccount
    }

    fun getUserContent(): String? = account.getUserContent()

    fun isLogin(): Boolean = account.isLogin()

    /**
     * No listener is passed, so the login result is not reported back.
     */
    fun login(activity: Activity, from: Int) {
        account.login(activity, from, null)
    }

    fun login(activity: Activity, from: Int, loginListener: PCLoginCallback?) {
        account.login(activity, from, loginListener)
    }
}
