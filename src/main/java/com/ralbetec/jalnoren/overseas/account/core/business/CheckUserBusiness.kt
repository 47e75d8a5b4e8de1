/*
 * Refreshes the signed-in user's account data from the server in three ways: a sync limited to
 * once per 30 seconds, an immediate refresh that updates the stored user info and signals a
 * login-state change, and a sync that can switch domain once after a redirect error. The two
 * public sync entries first check login state and network, and they report each early exit through
 * onFail(null). The last two methods read and write a stored update timestamp.
 */
package com.ralbetec.jalnoren.overseas.account.core.business

import android.text.TextUtils
import com.ralbetec.android.account.base.BBAccountCenter
import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.android.account.personalcenter.mvp.persent.LoginPersonalCenterPresenter
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.network.BaseObserver
import com.ralbetec.jalnoren.network.BaseResponse
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import com.ralbetec.jalnoren.overseas.account.base.AccountManager
import com.ralbetec.jalnoren.overseas.account.base.callback.RequestCallback
import com.ralbetec.jalnoren.overseas.account.core.callback.LoginCallback
import com.ralbetec.jalnoren.overseas.account.core.manager.DomainManager
import com.ralbetec.jalnoren.overseas.account.core.manager.LogManager
import com.ralbetec.jalnoren.overseas.account.core.manager.LoginResultManger
import com.ralbetec.jalnoren.overseas.account.core.net.AccountApiPresenter
import com.ralbetec.jalnoren.overseas.account.core.utils.SpUtil
import com.ralbetec.jalnoren.utils.NetUtil
import kotlin.math.abs

/**
 * 用户帐号检测业务
 */
object CheckUserBusiness {

    /**
     * 上次请求账号数据的时间
     */
    private var loginAutoTime: Long = 0

    /**
     * 登录同步,限制30秒只请求一次
     */
    fun loginAuto(callback: RequestCallback<Any>?, isForce: Boolean) {

        // If the user is not logged in, the call fails at once and leaves the throttle time as it
        // was.
        if (!AccountManager.data.isLogin) {
            callback?.onFail(null)
            return
        }

        val currentTime = System.currentTimeMillis()

        // isForce skips only the 30-second throttle, not the login or network checks; because of
        // abs, a clock moved back by under 30 seconds also blocks. Example: last sync at 100000 ms
        // and now at 120000 ms gives 20000 < 30000, so the call fails.
        if (!isForce && abs(currentTime - loginAutoTime) < 30 * 1000) {
            callback?.onFail(null)
            return
        }

        if (!NetUtil.isNetActive()) {
            callback?.onFail(null)
            return
        }

        // The time is recorded only after every check passes, so a call rejected for lack of
        // network does not start a new window.
        loginAutoTime = currentTime

        // Passing true allows one retry on a domain redirect.
        synAccountData(callback, true)
    }

    /**
     * 登录刷新
     */
    fun loginRefresh(callback: RequestCallback<Any>? = null) {

        LogManager.log("loginRefresh start")

        if (!AccountManager.data.isLogin) {

            LogManager.log("loginRefresh 未登录")

            callback?.onFail(null)
            return
        }

        if (!NetUtil.isNetActive()) {
            callback?.onFail(null)
            return
        }

        LogManager.log("loginRefresh 开始同步")

        AccountApiPresenter.loginRefresh(object : BaseObserver<UserBean>() {
            override fun onError(error: ErrorEntity?) {
                // Uses errMsg and falls back to message when errMsg is null or empty; both may be
                // null.
                val errMsg = if (!error?.errMsg.isNullOrEmpty()) error?.errMsg else error?.message

                LogManager.log("loginRefresh 同步失败$errMsg")

                callback?.onFail(errMsg)
            }

            override fun onData(response: BaseResponse<UserBean>?) {

                LogManager.log("loginRefresh 同步成功")

                // A response without data still triggers the state change and the success callback
                // below.
                response?.data?.also {
                    BBAccountCenter.getDefault().updateUserInfo(it)
                }

                LoginResultManger.onLoginStateChange()

                callback?.onSuccess("")
            }

            override fun onAfter() {

            }

        })
    }

    /**
     * 同步当前登录账号的数据
     */
    internal fun synAccountData(callback: RequestCallback<Any>?, isFirst: Boolean) {

        LogManager.log("synAccountData")

        // Results arrive through the LoginCallback, and each override calls super before telling
        // the caller.
        LoginPersonalCenterPresenter(null).loginAuto(object : LoginCallback() {

            override fun allDataUpdateSuccess(userBean: UserBean) {
                super.allDataUpdateSuccess(userBean)
                callback?.onSuccess(userBean)
            }

            override fun fullErrorInfo(error: ErrorEntity) {
                super.fullErrorInfo(error)

                //需要重定向
                if (TextUtils.equals(error.errType, "RedirectDomain") && isFirst) {

                    //错误域名可能有问题，重新获取到正确的域名进行切换
                    kotlin.runCatching {
                        // On a redirect, the error's message is parsed as a user object whose
                        // domain field holds the new domain suffix; if parsing fails, the
                        // exception is printed and the flow falls through to onFail.
                        val userBean = JsonUtil.fromJson(error.message, UserBean::class.java)
                        val redirectDomain = userBean?.domain
                        if (!redirectDomain.isNullOrEmpty()) {

                            DomainManager.setDomainSuffix(redirectDomain)
                            // The retry passes false, so a second redirect is reported instead of
                            // being followed.
                            synAccountData(callback, false)

                            // runCatching is inline, so this returns from fullErrorInfo and the
                            // caller hears only the retry's outcome, not the onFail below.
                            return
                        }
                    }.onFailure { it.printStackTrace() }
                }

                // Errors, including failed redirects, reach the caller through onFail carrying
                // the error text.
                callback?.onFail(error.errMsg)
            }
        })
    }

    /**
     * 获取服务器用户信息的更新时间，未保存过时返回 0
     */
    fun getUserUpdateTime(): Long {
        // Uses the same key that updateUserLoginTime writes.
        return SpUtil.getLong("BB_ACCOUNT_UPDATE_TIME", 0)
    }

    /**
     * 更新本地用户信息更新时间
     */
    fun updateUserLoginTime(time: Long) {
        SpUtil.putLong("BB_ACCOUNT_UPDATE_TIME", time)
    }
}
