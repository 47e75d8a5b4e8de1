/*
 * Declares the account operations each region supplies: automatic and refreshed login, logout,
 * checking unsynced Google orders, local data checks, domain lookup and user request headers. Most
 * results go through callbacks, so an implementation may answer later rather than on return. The
 * DEFAULT object is what AccountManager holds before setup. It reports "SDK未初始化" on every required
 * callback, answers optional callbacks only when they are given, and leaves the rest as no-ops.
 */
package com.ralbetec.jalnoren.overseas.account.base.base

import android.content.Context
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import com.ralbetec.jalnoren.overseas.account.base.callback.CheckSyncOrderCallback
import com.ralbetec.jalnoren.overseas.account.base.callback.RequestCallback
import com.ralbetec.jalnoren.overseas.account.base.callback.ResultCallback

/**
 * description: sdk业务实现，由各地区进行自行实现
 */
abstract class BaseAccountBusiness {

    /**
     * 自动登录
     * @param isForce 是否强制登录
     */
    abstract fun loginAuto(
        callback: RequestCallback<Any>? = null,
        isForce: Boolean = false
    )

    /**
     * 更新登录态
     */
    abstract fun loginRefresh(
        callback: RequestCallback<Any>? = null
    )

    /**
     * 退出登录
     */
    abstract fun logout(
        context: Context?,
        callback: ResultCallback<Boolean>? = null
    )

    /**
     * 检查是否有未同步的Google订单，并提供一个查找账号的回调
     */
    abstract fun checkSyncGoogleOrder(
        context: Context?,
        receiptData: List<String>,
        callback: CheckSyncOrderCallback
    )

    /**
     * 检查本地数据
     */
    abstract fun checkLocalData()

    /**
     * 清空用户信息
     */
    abstract fun clearUserData()

    /**
     * 获取域名信息
     */
    abstract fun getDomain(): String?

    /**
     * 获取域名信息
     */
    abstract fun getDomain(callback: RequestCallback<String>)

    /**
     * 设置用户请求头
     */
    abstract fun setUserHead(headerMap: MutableMap<String, String>)

    /**
     * AccountManager uses DEFAULT both as the initial accountBusiness and as the marker for "not
     * yet set up".
     */
    companion object {

        /**
         * 默认实现
         */
        val DEFAULT = object : BaseAccountBusiness() {

            override fun loginAuto(
                callback: RequestCallback<Any>?,
                isForce: Boolean
            ) {
                // The callback is optional, so when it is null the failure reaches no one; isForce
                // is ignored.
                callback?.onFail("SDK未初始化")
            }

            override fun loginRefresh(callback: RequestCallback<Any>?) {
                callback?.onFail("SDK未初始化")
            }

            override fun logout(
                context: Context?,
                callback: ResultCallback<Boolean>?
            ) {
                // Logout reports false as its result instead of an error message.
                callback?.onResult(false)
            }

            // Leaves headerMap unchanged, so requests carry no user headers before setup.
            override fun setUserHead(headerMap: MutableMap<String, String>) {
                // do nothing
            }

            override fun checkSyncGoogleOrder(
                context: Context?,
                receiptData: List<String>,
                callback: CheckSyncOrderCallback
            ) {
                // CheckSyncOrderCallback is required here, so every call ends in onError with an
                // ErrorEntity, and receiptData is not read.
                callback.onError(ErrorEntity("业务错误",  "SDK未初始化"))
            }

            override fun checkLocalData() {
                // do nothing
            }

            override fun clearUserData() {
                // do nothing
            }

            /**
             * 获取域名
             */
            override fun getDomain(): String? = null

            // The synchronous getDomain returns null, while this callback form calls onFail, so
            // callers of either form need to handle the failure.
            override fun getDomain(callback: RequestCallback<String>) {
                callback.onFail("SDK未初始化")
            }
        }
    }
}
