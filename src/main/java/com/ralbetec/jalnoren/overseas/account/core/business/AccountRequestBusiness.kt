/*
 * Every account action except logout runs in two stages. It shows the loading dialog through the
 * caller's callback and asks DomainManager for the region domain tied to the email. Only if that
 * lookup succeeds does it build the matching presenter on a lifecycle owner from CommonHelper and
 * pass it the same callback. A failed lookup goes to the callback's fullErrorInfo, and logout
 * skips the lookup entirely.
 */
package com.ralbetec.jalnoren.overseas.account.core.business

import android.content.Context

import com.ralbetec.android.account.personalcenter.mvp.persent.LoginPersonalCenterPresenter
import com.ralbetec.android.account.personalcenter.mvp.persent.LogoutPersonalCenterPresenter
import com.ralbetec.android.account.personalcenter.mvp.persent.ModifyPersonalCenterPresenter
import com.ralbetec.android.account.personalcenter.mvp.persent.RegisterPersonalCenterPresenter
import com.ralbetec.android.account.personalcenter.mvp.persent.SmsCodePersonalCenterPresenter
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import com.ralbetec.jalnoren.overseas.account.base.callback.RequestCallback
import com.ralbetec.jalnoren.overseas.account.core.callback.LoginCallback
import com.ralbetec.jalnoren.overseas.account.core.callback.LogoutCallback
import com.ralbetec.jalnoren.overseas.account.core.callback.ModifyCallback
import com.ralbetec.jalnoren.overseas.account.core.callback.RegisterCallBack
import com.ralbetec.jalnoren.overseas.account.core.callback.SmsCodeCallback
import com.ralbetec.jalnoren.overseas.account.core.helper.CommonHelper
import com.ralbetec.jalnoren.overseas.account.core.helper.SendCodeHelper
import com.ralbetec.jalnoren.overseas.account.core.manager.DomainManager

/**
 * 账号业务逻辑：先按邮箱获取地区域名，成功后再发起对应请求
 */
object AccountRequestBusiness {


    /**
     * password and captcha are nullable and go to loginByEmail unchanged. Nothing in this object
     * dismisses the loading dialog, so that is left to the code behind the callback.
     */
    fun login(
        context: Context?,
        email: String,
        password: String?,
        captcha: String?,
        callback: LoginCallback
    ) {
        callback.showLoadingDialog()
        // The domain string passed to onSuccess is ignored here. The presenter is created inside
        // the callback so that no login request starts before the domain lookup has succeeded.
        DomainManager.requestAreaDataDomain(email=email, callback = object : RequestCallback<String> {
            override fun onSuccess(data: String) {
                val loginPersonalCenterPresenter: LoginPersonalCenterPresenter?
                val lifecycleOwner = CommonHelper.getLifecycleOwner(context)
                loginPersonalCenterPresenter = LoginPersonalCenterPresenter(lifecycleOwner)
                loginPersonalCenterPresenter.loginByEmail(email, password, captcha, callback)
            }

            override fun onFail(msg: String?) {
                // The same message fills both fields of ErrorEntity. If the lookup gives a null
                // message, both fields are null.
                callback.fullErrorInfo(ErrorEntity(msg, msg))
            }
        })

    }

    /**
     * 发送验证码
     */

    fun sendCode(context: Context?, email: String, mailType: Int, callback: SmsCodeCallback) {
        // mailType is stored on the callback before any request, so it is already set even when
        // the domain lookup fails.
        callback.mailType = mailType
        callback.showLoadingDialog()
        DomainManager.requestAreaDataDomain(email=email,callback= object : RequestCallback<String> {
            override fun onSuccess(data: String) {
                val smsCodePersonalCenterPresenter: SmsCodePersonalCenterPresenter
                // The send count for this mailType is read only after the domain succeeds, so it
                // is the value at that moment rather than when sendCode was called.
                val sendCount: Int = SendCodeHelper.getCodeCount(mailType)
                val lifecycleOwner = CommonHelper.getLifecycleOwner(context)
                smsCodePersonalCenterPresenter = SmsCodePersonalCenterPresenter(lifecycleOwner)
                smsCodePersonalCenterPresenter.sendEmailCaptcha(email, mailType, sendCount, callback)
            }

            override fun onFail(msg: String?) {
                callback.fullErrorInfo(ErrorEntity(msg, msg))
            }
        })
    }

    /**
     * Unlike login, password and captcha are non-null here. The flow is otherwise the same: domain
     * lookup first, then registerEmail.
     */
    fun register(
        context: Context?,
        email: String,
        password: String,
        captcha: String,
        callback: RegisterCallBack
    ) {
        callback.showLoadingDialog()
        DomainManager.requestAreaDataDomain(email=email,callback = object : RequestCallback<String> {
            override fun onSuccess(data: String) {
                val registerPersonalCenterPresenter: RegisterPersonalCenterPresenter
                val lifecycleOwner = CommonHelper.getLifecycleOwner(context)
                registerPersonalCenterPresenter = RegisterPersonalCenterPresenter(lifecycleOwner)
                registerPersonalCenterPresenter.registerEmail(email, password, captcha, callback)
            }

            override fun onFail(msg: String?) {
                callback.fullErrorInfo(ErrorEntity(msg, msg))
            }

        })

    }


    /**
     * Sends the new password and captcha through forgetPasswordByEmail once the domain lookup has
     * succeeded.
     */
    fun resetPassword(
        context: Context?,
        email: String,
        password: String,
        captcha: String,
        callback: ModifyCallback
    ) {
        callback.showLoadingDialog()
        DomainManager.requestAreaDataDomain(email=email,callback = object : RequestCallback<String> {
            override fun onSuccess(data: String) {
                val modifyPersonalCenterPresenter: ModifyPersonalCenterPresenter
                val lifecycleOwner = CommonHelper.getLifecycleOwner(context)
                modifyPersonalCenterPresenter = ModifyPersonalCenterPresenter(lifecycleOwner)
                modifyPersonalCenterPresenter.forgetPasswordByEmail(
                    email,
                    password,
                    captcha,
                    callback
                )
            }

            override fun onFail(msg: String?) {
                callback.fullErrorInfo(ErrorEntity(msg, msg))
            }

        })
    }

    /**
     * Logout takes no email, so no domain lookup is made. The presenter is built and called at
     * once, right after the dialog is shown.
     */
    fun logout(context: Context?, callback: LogoutCallback) {
        callback.showLoadingDialog()
        val logoutPersonalCenterPresenter: LogoutPersonalCenterPresenter
        val lifecycleOwner = CommonHelper.getLifecycleOwner(context)
        logoutPersonalCenterPresenter = LogoutPersonalCenterPresenter(lifecycleOwner)
        logoutPersonalCenterPresenter.logout(callback)
    }

}
