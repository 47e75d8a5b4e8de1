package com.ralbetec.jalnoren.overseas.account.babybusui.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import com.ralbetec.jalnoren.overseas.account.babybusui.R
import com.ralbetec.jalnoren.overseas.account.babybusui.bean.EnterInfoBean
import com.ralbetec.jalnoren.overseas.account.babybusui.databinding.AccountOverseasDialogModifyPasswordBinding
import com.ralbetec.jalnoren.overseas.account.babybusui.helper.AnalysisHelper
import com.ralbetec.jalnoren.overseas.account.core.business.AccountRequestBusiness
import com.ralbetec.jalnoren.overseas.account.core.callback.ModifyCallback
import com.ralbetec.jalnoren.overseas.account.core.callback.RegisterCallBack
import com.ralbetec.jalnoren.overseas.account.core.callback.SendCodeCallback
import com.ralbetec.jalnoren.overseas.account.core.utils.ClickUtil
import com.ralbetec.jalnoren.overseas.account.core.utils.DrawableUtil
import com.ralbetec.jalnoren.overseas.account.core.utils.StringUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.ralbetec.jalnoren.utils.HandlerUtil
import com.ralbetec.jalnoren.utils.NetUtil

/**
 * Register (type 0), forgotten password (type 1) and change password (type 3, e-mail of the
 * account fixed): e-mail, code sent by mail, new password twice.
 */
class ModifyPasswordDialog(context: Context, private val enterInfo: EnterInfoBean) : BaseRequestDialog(context) {
    private val binding = AccountOverseasDialogModifyPasswordBinding.inflate(layoutInflater)
    private val type = enterInfo.modifyPasswordDialogType
    private val isRegister = type == TYPE_REGISTER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvTopTip.setText(
            when (type) {
                TYPE_REGISTER -> R.string.account_overseas_register_title_accui
                TYPE_FORGET -> R.string.account_overseas_forget_password_accui
                else -> R.string.account_overseas_modify_title_accui
            }
        )
        enterInfo.email?.let { binding.etEmail.setText(it) }
        if (type == TYPE_MODIFY) {
            binding.etEmail.isEnabled = false
        }
        binding.etCode.initCaptchaType(if (isRegister) MAIL_TYPE_REGISTER else MAIL_TYPE_RESET, object : SendCodeCallback {
            override fun getEmailAddress(): String = binding.etEmail.getText().trim()

            override fun onStartSend() {
                AnalysisHelper.reportSendCodeEvent(if (isRegister) "注册" else "修改密码")
            }

            override fun onSendFail(errMsg: String?) {
                HandlerUtil.post { showError(errMsg) }
            }

            override fun onSendSuccess() {}
        })
        binding.tvBack.background = DrawableUtil.createCancelDrawable()
        binding.tvConfirm.background = DrawableUtil.createConformDrawable()
        binding.tvConfirm.setOnClickListener { onConfirmClick() }
        val close = View.OnClickListener {
            BBSoundUtil.get().playClickSound()
            reportClick("返回")
            cancel()
        }
        binding.tvBack.setOnClickListener(close)
        binding.vClose.setOnClickListener(close)
        setOnCancelListener { enterInfo.callCancel() }
    }

    /** The checks of the confirm button, in order: e-mail, code, password rule, same password twice, network. */
    private fun onConfirmClick() {
        if (ClickUtil.isFastDoubleClick()) {
            return
        }
        BBSoundUtil.get().playClickSound()
        reportClick("确认")
        val email = binding.etEmail.getText().trim()
        val code = binding.etCode.getText().trim()
        val pwd = binding.etPassword1.getText()
        val error = when {
            !StringUtil.matcherEmail(email) -> R.string.account_overseas_error_email_format
            code.isEmpty() -> R.string.account_overseas_error_code_accui
            !StringUtil.matcherNumberOrLetter(pwd) -> R.string.account_overseas_error_password_format_accui
            pwd != binding.etPassword2.getText() -> R.string.account_overseas_error_password_differ_accui
            !NetUtil.isNetActive() -> R.string.account_overseas_error_no_net
            else -> 0
        }
        if (error != 0) {
            showError(context.getString(error))
            return
        }
        showError(null)
        enterInfo.email = email
        if (isRegister) {
            AccountRequestBusiness.register(context, email, pwd, code, object : RegisterCallBack() {
                override fun showLoadingDialog() = showLoading()

                override fun hideLoadingDialog() = hideLoading()

                override fun registerSuccess() {
                    super.registerSuccess()
                    AnalysisHelper.reportRegisterDialogResultEvent(true)
                    // the welcome dialog reports the success to the caller when it closes
                    onDone { LoginSuccessDialog(context, enterInfo).show() }
                }

                override fun fullErrorInfo(error: ErrorEntity) {
                    super.fullErrorInfo(error)
                    AnalysisHelper.reportRegisterDialogResultEvent(false, message(error))
                    onFail(error)
                }
            })
        } else {
            AccountRequestBusiness.resetPassword(context, email, pwd, code, object : ModifyCallback() {
                override fun showLoadingDialog() = showLoading()

                override fun hideLoadingDialog() = hideLoading()

                override fun modifySuccess() {
                    super.modifySuccess()
                    AnalysisHelper.reportModifyPwdDialogResultEvent(true)
                    onDone { ModifyPasswordSuccessDialog(context, enterInfo).show() }
                }

                override fun fullErrorInfo(error: ErrorEntity) {
                    super.fullErrorInfo(error)
                    AnalysisHelper.reportModifyPwdDialogResultEvent(false, message(error))
                    onFail(error)
                }
            })
        }
    }

    private fun onDone(next: () -> Unit) {
        HandlerUtil.post {
            hideLoading()
            next()
            dismiss()
        }
    }

    private fun onFail(error: ErrorEntity) {
        HandlerUtil.post {
            hideLoading()
            showError(message(error))
        }
    }

    private fun message(error: ErrorEntity): String? = if (TextUtils.isEmpty(error.errMsg)) error.message else error.errMsg

    private fun showError(msg: String?) {
        binding.tvError.text = msg
        binding.tvError.visibility = if (msg.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun reportClick(event: String) {
        when (type) {
            TYPE_REGISTER -> AnalysisHelper.reportRegisterDialogClickEvent(event)
            TYPE_FORGET -> AnalysisHelper.reportForgetPwdDialogClickEvent(event)
            else -> AnalysisHelper.reportModifyPwdDialogClickEvent(event)
        }
    }

    override fun show() {
        super.show()
        when (type) {
            TYPE_REGISTER -> AnalysisHelper.reportRegisterDialogExploreEvent()
            TYPE_FORGET -> AnalysisHelper.reportForgetPwdDialogExploreEvent()
            else -> AnalysisHelper.reportModifyPwdDialogExploreEvent("家长中心")
        }
    }

    companion object {
        const val TYPE_REGISTER = 0
        const val TYPE_FORGET = 1
        const val TYPE_MODIFY = 3
        private const val MAIL_TYPE_REGISTER = 1
        private const val MAIL_TYPE_RESET = 2
    }
}
