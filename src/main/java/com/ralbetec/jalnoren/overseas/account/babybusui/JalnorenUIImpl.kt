/*
 * Singleton account UI that BaseUI callers use to open the login, register, password-change,
 * logout and order-sync dialogs. init must run first: it stores the host callback and installs
 * this object as AccountManager.ui. Until then, the callback-backed methods fall back to doing
 * nothing or returning true. Each view method returns an anonymous builder whose show() creates
 * the dialog only when called, wrapping the builder itself in an EnterInfoBean where the dialog
 * needs it.
 */
package com.ralbetec.jalnoren.overseas.account.babybusui

import android.content.Context

import com.ralbetec.jalnoren.network.bean.ErrorEntity
import com.ralbetec.jalnoren.overseas.account.babybusui.bean.EnterInfoBean
import com.ralbetec.jalnoren.overseas.account.babybusui.callback.AccountViewInitCallback
import com.ralbetec.jalnoren.overseas.account.babybusui.dialog.CommonErrorDialog
import com.ralbetec.jalnoren.overseas.account.babybusui.dialog.LoginDialog
import com.ralbetec.jalnoren.overseas.account.babybusui.dialog.LogoutDialog
import com.ralbetec.jalnoren.overseas.account.babybusui.dialog.ModifyPasswordDialog
import com.ralbetec.jalnoren.overseas.account.babybusui.dialog.SyncOrderCheckDialog
import com.ralbetec.jalnoren.overseas.account.base.AccountManager
import com.ralbetec.jalnoren.overseas.account.base.base.BaseUI
import com.ralbetec.jalnoren.overseas.account.base.builder.BaseViewBuilder
import com.ralbetec.jalnoren.overseas.account.base.builder.LoginViewBuilder
import com.ralbetec.jalnoren.overseas.account.core.callback.LogoutCallback

/**
 * @Description 账号中心视图
 */
object JalnorenUIImpl : BaseUI() {
    private var mCallback: AccountViewInitCallback? = null

    fun init(callback: AccountViewInitCallback) {
        mCallback = callback
        AccountManager.ui = this
    }

    fun doDrawDeleteAccount(email: String) {
        // Silently ignored when init has not been called.
        mCallback?.let {
            it.doDrawDeleteAccount(email)
        }
    }

    /**
     * Defaults to checked when no callback is set.
     */
    fun isLoginPrivacyDefaultChecked(): Boolean = mCallback?.isLoginPrivacyDefaultChecked() ?: true

    override fun login(context: Context): LoginViewBuilder =
        object : LoginViewBuilder() {
            override fun show() {
                LoginDialog(context, EnterInfoBean(this)).show()
            }
        }

    override fun register(context: Context): LoginViewBuilder =
        object : LoginViewBuilder() {
            override fun show() {
                // Registration and password change share ModifyPasswordDialog and differ only by
                // the type flag. The change flow also prefills the current account email.
                ModifyPasswordDialog(context, EnterInfoBean(this).also {
                    it.modifyPasswordDialogType = ModifyPasswordDialog.TYPE_REGISTER
                }).show()
            }
        }

    override fun modifyPassword(context: Context): LoginViewBuilder =
        object : LoginViewBuilder() {
            override fun show() {
                ModifyPasswordDialog(context, EnterInfoBean(this).also {
                    it.email = AccountManager.data.email
                    it.modifyPasswordDialogType = ModifyPasswordDialog.TYPE_MODIFY
                }).show()
            }
        }

    override fun logout(context: Context): BaseViewBuilder =
        object : BaseViewBuilder() {
            override fun show() {
                // With no listener on the builder, the callback is null and the dialog reports no
                // result. Otherwise, success reports an empty string, and failure reports errMsg,
                // falling back to message when errMsg is null or empty.
                val logoutCallback = getListener()?.let { listener ->
                    object : LogoutCallback() {
                        override fun logoutSuccess() {
                            super.logoutSuccess()
                            listener.onSuccess("")
                        }

                        override fun fail(errorEntity: ErrorEntity) {
                            super.fail(errorEntity)
                            listener.onFail(if (errorEntity.errMsg.isNullOrEmpty()) errorEntity.message else errorEntity.errMsg)
                        }
                    }
                }
                LogoutDialog(context, logoutCallback).show()
            }
        }

    override fun syncOrder(context: Context): BaseViewBuilder =
        object : BaseViewBuilder() {
            override fun show() {
                SyncOrderCheckDialog(context).show()
            }
        }

    override fun commonWaringDialog(context: Context, msg: String?) {
        // msg may be null and is handed to the dialog title as is.
        CommonErrorDialog(context).setTitleStr(msg).show()
    }
}
