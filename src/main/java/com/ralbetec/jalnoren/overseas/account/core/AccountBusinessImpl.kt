/*
 * Runs the account side of the app and registers itself as AccountManager.accountBusiness. At
 * launch, checkLocalData first asks for a domain if none is stored, then checks the stored login.
 * With no network it drops a login whose last update is 30 or more days old. With a network it
 * auto-logs in and clears accounts flagged isCodeCreate. Either way it fetches store receipts and
 * runs the bind check, even if the fetch fails. Most other overrides hand off to DomainManager,
 * CheckUserBusiness, PurchaseBusiness or AccountRequestBusiness, while setUserHead copies the
 * current user's credentials into request headers.
 */
package com.ralbetec.jalnoren.overseas.account.core

import android.content.Context

import com.ralbetec.android.account.base.BBAccountCenter
import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.jalnoren.overseas.account.base.AccountManager
import com.ralbetec.jalnoren.overseas.account.base.base.BaseAccountBusiness
import com.ralbetec.jalnoren.overseas.account.base.bean.PurchasedBean
import com.ralbetec.jalnoren.overseas.account.base.callback.CheckSyncOrderCallback
import com.ralbetec.jalnoren.overseas.account.base.callback.RequestCallback
import com.ralbetec.jalnoren.overseas.account.base.callback.ResultCallback
import com.ralbetec.jalnoren.overseas.account.core.base.BaseThirdAccountBusiness
import com.ralbetec.jalnoren.overseas.account.core.business.AccountRequestBusiness
import com.ralbetec.jalnoren.overseas.account.core.business.BindAccountBusiness
import com.ralbetec.jalnoren.overseas.account.core.business.CheckUserBusiness
import com.ralbetec.jalnoren.overseas.account.core.business.PurchaseBusiness
import com.ralbetec.jalnoren.overseas.account.core.callback.LogoutCallback
import com.ralbetec.jalnoren.overseas.account.core.helper.AnalysisHelper
import com.ralbetec.jalnoren.overseas.account.core.manager.DomainManager
import com.ralbetec.jalnoren.overseas.account.core.manager.LogManager
import com.ralbetec.jalnoren.overseas.account.core.manager.LoginResultManger
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import com.ralbetec.jalnoren.utils.NetUtil

import java.util.concurrent.TimeUnit

/**
 * <pre>
 *     desc  : 账号业务实现类
 * </pre>
 */
object AccountBusinessImpl : BaseAccountBusiness() {
    //开启请求头
    var netHeaderEnable = true
    @JvmStatic
    var thirdAccountBusiness = BaseThirdAccountBusiness.DEFAULT

    /**
     * 初始化
     */
    fun init() {
        // Registers this object as the account business, so AccountManager.accountBusiness
        // returns it afterwards.
        AccountManager.accountBusiness = this
    }

    /**
     * 检测本地账号数据
     */
    override fun checkLocalData() {
        checkDomain()
        checkUserData()
    }

    /**
     * 检验本地用户的数据
     */
    private fun checkUserData() {
        // isLogin is true while BBAccountCenter holds a UserBean, as AccountDataImpl shows.
        if (AccountManager.data.isLogin) {
            //账号登录状态
            AnalysisHelper.reportLaunchLoginStateEvent(true)
            checkLoginData()
        } else {
            AnalysisHelper.reportLaunchLoginStateEvent(false)
        }
        //检测谷歌内购状态
        PurchaseBusinessImpl.getAllReceiptDataList(object :
            RequestCallback<MutableList<PurchasedBean>?> {
            // This calls BindAccountBusiness directly on whatever thread the callback arrives on,
            // unlike PurchaseBusinessImpl.onReceiptDataUpdate, which posts the same call to
            // ThreadManager.
            override fun onSuccess(purchaseResult: MutableList<PurchasedBean>?) {
                //订单列表获取成功，检测订单绑定
                BindAccountBusiness.onReceiptDataUpdate()
            }

            // A failed receipt fetch still triggers the bind check, so it runs at every launch.
            override fun onFail(msg: String?) {
                //订单列表获取失败，同样检测订单绑定
                BindAccountBusiness.onReceiptDataUpdate()
            }
        })
    }

    /**
     * 检验本地的登录信息
     */
    private fun checkLoginData() {
        LogManager.log("启动App中，检测本地已登录数据")
        if (!NetUtil.isNetActive()) {
            LogManager.log("无网络，校验本地登录的更新时间")
            val userUpdateTime = CheckUserBusiness.getUserUpdateTime()
            // For example, an update 31 days ago gives 31 and is cleared, while 29.9 days
            // truncates to 29 and the login is kept. A stored time of 0 gives a day count in the
            // tens of thousands and clears the login.
            val timeMillis = System.currentTimeMillis() - userUpdateTime
            val time = TimeUnit.MILLISECONDS.toDays(timeMillis)
            LogManager.log("校验本地登录的更新时间，$time")
            if (time >= 30) {
                clearUserData()
            }
        } else {
            LogManager.log("有网络，进行自动登录")
            // After init this is this object, so the call ends in CheckUserBusiness.loginAuto.
            AccountManager.accountBusiness
                .loginAuto(object : RequestCallback<Any> {
                    override fun onSuccess(data: Any) {
                        val userBean = AccountManager.data.userInfo
                        // The user is read again after login succeeds, so the check sees refreshed
                        // data, and an account with isCodeCreate == 1 is logged out locally.
                        if (userBean is UserBean && userBean.isCodeCreate == 1) {
                            //校验登录状态
                            clearUserData()
                        }
                    }

                    // A failed auto-login leaves the local login as it was.
                    override fun onFail(msg: String?) {}
                })
        }
    }

    /**
     * 校验域名数据
     */
    private fun checkDomain() {
        val domainSuffix = DomainManager.getDomainSuffix()
        // The request starts only when the stored suffix is null or empty; a stored value is never
        // refreshed here.
        if (domainSuffix.isNullOrEmpty()) {
            DomainManager.requestAreaDataDomain()
        }
    }

    /**
     * 获取域名
     */
    override fun getDomain(): String? {
        return DomainManager.getDomainSuffix()
    }

    /**
     * 获取域名
     */
    override fun getDomain(callback: RequestCallback<String>) {
        // Unlike getDomain(), this overload always requests and does not return the cached suffix.
        DomainManager.requestAreaDataDomain(null, callback)
    }

    /**
     * 自动登录
     */
    override fun loginAuto(callback: RequestCallback<Any>?, isForce: Boolean) {
        CheckUserBusiness.loginAuto(callback, isForce)
    }

    /**
     * 刷新登录
     */
    override fun loginRefresh(callback: RequestCallback<Any>?) {
        CheckUserBusiness.loginRefresh(callback)
    }

    /**
     * 检查并同步google消耗品的订单信息
     */
    override fun checkSyncGoogleOrder(
        context: Context?,
        receiptData: List<String>,
        callback: CheckSyncOrderCallback
    ) {
        PurchaseBusiness.checkOrder2(context, receiptData, callback)
    }

    /**
     * 登出
     */
    override fun logout(context: Context?, callback: ResultCallback<Boolean>?) {
        AccountRequestBusiness.logout(context, object : LogoutCallback() {
            override fun logoutSuccess() {
                // The super calls keep LogoutCallback's own handling before the result is
                // reported; callback may be null, and then only that handling runs.
                super.logoutSuccess()
                callback?.onResult(true)
            }

            override fun fail(error: ErrorEntity) {
                super.fail(error)
                callback?.onResult(false)
            }
        })
    }

    /**
     * 清除用户的数据
     */
    override fun clearUserData() {
        BBAccountCenter.getDefault().updateUserInfo(null)
        // Listeners are notified after the user is cleared, so they read isLogin as false.
        LoginResultManger.onLoginStateChange()
    }

    /**
     * 设置请求头
     */
    override fun setUserHead(headerMap: MutableMap<String, String>) {
        // The flag is a one-shot switch: setting it false makes the next call add no headers and
        // turns it back on, so the call after that adds them again.
        if (!netHeaderEnable) {
            netHeaderEnable = true
            return
        }
        val userBean = AccountManager.data.userInfo
        // With no logged-in user the map is left unchanged.
        if (userBean is UserBean) {
            headerMap["AccountID"] = userBean.accountID.toString()
            headerMap["AccountSign"] = userBean.shareSign
            headerMap["AccountSignType"] = userBean.shareSignType
            headerMap["LoginCode"] = userBean.loginCode
            headerMap["LoginStamp"] = userBean.loginStamp.toString()
            headerMap["LoginSignature"] = userBean.loginSignature
            headerMap["AccountIDSignature"] = userBean.accountIDSignature
            headerMap["VipRightsID"] = userBean.vipRightsID
            headerMap["VipType"] = userBean.vipType.toString()
            headerMap["VipStartTime"] = userBean.vipStartTime.toString()
            headerMap["VipEndTime"] = userBean.vipEndTime.toString()
        }
    }
}
