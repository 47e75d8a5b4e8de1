/*
 * Defines the login contract the app supplies, with a built-in fallback that always reports a
 * logged-out state.
 */
package com.ralbetec.jalnoren.pc.core.interfaces

import android.app.Activity

/**
 * @desc 账号体系接口
 */
interface IAccount {
    companion object {
        private val defaultAccount = object : IAccount {
            // The default login does nothing but call onCancel right away, so a caller waiting on
            // a result is not left hanging.
            override fun login(activity: Activity, from: Int, listener: PCLoginCallback?) {
                listener?.onCancel()
            }

            override fun isLogin(): Boolean = false
            override fun getUserContent(): String? = null

        }
        val DEFAULT: IAccount
            get() = defaultAccount
    }

    /**
     * 登录事件
     */
    fun login(activity: Activity, from: Int, listener: PCLoginCallback?)

    /**
     * 获取用户状态
     */
    fun isLogin(): Boolean

    /**
     * 获取用户信息
     */
    fun getUserContent(): String?
}
