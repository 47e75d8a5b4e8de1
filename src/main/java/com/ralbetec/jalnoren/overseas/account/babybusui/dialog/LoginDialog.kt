package com.ralbetec.jalnoren.overseas.account.babybusui.dialog

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import com.ralbetec.jalnoren.overseas.account.babybusui.JalnorenUIImpl
import com.ralbetec.jalnoren.overseas.account.babybusui.R
import com.ralbetec.jalnoren.overseas.account.babybusui.bean.EnterInfoBean
import com.ralbetec.jalnoren.overseas.account.babybusui.databinding.AccountOverseasDialogLoginBinding
import com.ralbetec.jalnoren.overseas.account.babybusui.helper.AnalysisHelper
import com.ralbetec.jalnoren.overseas.account.base.AccountManager
import com.ralbetec.jalnoren.overseas.account.core.AccountBusinessImpl
import com.ralbetec.jalnoren.overseas.account.core.base.BaseThirdAccountBusiness
import com.ralbetec.jalnoren.overseas.account.core.business.AccountRequestBusiness
import com.ralbetec.jalnoren.overseas.account.core.callback.LoginCallback
import com.ralbetec.jalnoren.overseas.account.core.callback.ThirdLoginCallback
import com.ralbetec.jalnoren.overseas.account.core.utils.ClickUtil
import com.ralbetec.jalnoren.overseas.account.core.utils.DrawableUtil
import com.ralbetec.jalnoren.overseas.account.core.utils.StringUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.ralbetec.jalnoren.utils.HandlerUtil
import com.ralbetec.jalnoren.utils.NetUtil

/**
 * E-mail login dialog: e-mail and password checks, privacy consent, forgot password and the
 * third-party (Google) sign-in; success shows the welcome dialog.
 */
class LoginDialog(context: Context, private val enterInfo: EnterInfoBean) : BaseRequestDialog(context) {
    private val binding = AccountOverseasDialogLoginBinding.inflate(layoutInflater)
    private val thirdBusiness: BaseThirdAccountBusiness = AccountBusinessImpl.thirdAccountBusiness
    private var cancellationSignal: CancellationSignal? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        enterInfo.email?.let { binding.etEmail.setText(it) }
        enterInfo.pwd?.let { binding.etPassword.setText(it) }
        binding.vCheck.isSelected = JalnorenUIImpl.isLoginPrivacyDefaultChecked()
        binding.layoutCheckBox.setOnClickListener { binding.vCheck.isSelected = !binding.vCheck.isSelected }
        binding.tvLoginTip.text = context.getString(R.string.account_overseas_agree_accui) + " "
        binding.tvLoginTip.append(StringUtil.addLinkStr(context.getString(R.string.account_overseas_privacy_accui), 0) {
            AccountManager.agreementBusiness.showPrivacyPolicy(context)
        })
        binding.tvLoginTip.movementMethod = LinkMovementMethod.getInstance()
        binding.tvLogin.background = DrawableUtil.createConformDrawable()
        binding.tvLogin.setOnClickListener { onLoginClick() }
        binding.tvForgetPassword.paint.isUnderlineText = true
        binding.tvForgetPassword.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            AnalysisHelper.reportLoginDialogClickEvent("忘记密码")
            // a reset of its own, without the caller's listener; this dialog stays open beneath it
            val builder = JalnorenUIImpl.modifyPassword(context).setEmail(binding.etEmail.getText().trim())
            ModifyPasswordDialog(context, EnterInfoBean(builder).also {
                it.modifyPasswordDialogType = ModifyPasswordDialog.TYPE_FORGET
            }).show()
        }
        binding.vClose.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            AnalysisHelper.reportLoginDialogClickEvent("关闭")
            cancel()
        }
        setOnCancelListener { enterInfo.callCancel() }
        initThirdLogin()
    }

    private fun initThirdLogin() {
        if (thirdBusiness.getLogoResId() <= 0) {
            binding.layoutThirdLogin.visibility = View.GONE
            binding.tvThirdLoginTip.visibility = View.GONE
            return
        }
        binding.vThirdLoginIcon.setImageResource(thirdBusiness.getLogoResId())
        if (thirdBusiness.getLoginTipResId() > 0) {
            binding.tvThirdLoginTip.setText(thirdBusiness.getLoginTipResId())
        }
        binding.layoutThirdLogin.setOnClickListener {
            if (ClickUtil.isFastDoubleClick() || !checkPrivacy()) {
                return@setOnClickListener
            }
            BBSoundUtil.get().playClickSound()
            AnalysisHelper.reportLoginDialogClickEvent("第三方登录")
            val signal = CancellationSignal()
            cancellationSignal = signal
            showLoading { signal.cancel() }
            thirdBusiness.login(context, signal, object : ThirdLoginCallback() {
                override fun allDataUpdateSuccess(userBean: UserBean) {
                    onLoginSuccess(userBean.email)
                }

                override fun cancel() {
                    hideLoading()
                }

                override fun accountApplyDelete(email: String, errMsg: String?) {
                    showApplyDelete(email)
                }

                override fun fail(error: ErrorEntity) {
                    onLoginFail(error)
                }
            })
        }
    }

    /** The checks of the login button, in order: e-mail format, password rule, consent, network. */
    private fun onLoginClick() {
        if (ClickUtil.isFastDoubleClick()) {
            return
        }
        BBSoundUtil.get().playClickSound()
        AnalysisHelper.reportLoginDialogClickEvent("登录")
        val email = binding.etEmail.getText().trim()
        val pwd = binding.etPassword.getText()
        if (!StringUtil.matcherEmail(email)) {
            binding.etEmail.showEmailTip()
            showError(context.getString(R.string.account_overseas_error_email_format))
            return
        }
        if (!StringUtil.matcherNumberOrLetter(pwd)) {
            showError(context.getString(R.string.account_overseas_error_password_format_accui))
            return
        }
        if (!checkPrivacy()) {
            return
        }
        if (!NetUtil.isNetActive()) {
            showError(context.getString(R.string.account_overseas_error_no_net))
            return
        }
        showError(null)
        enterInfo.email = email
        AccountRequestBusiness.login(context, email, pwd, null, object : LoginCallback() {
            override fun showLoadingDialog() {
                showLoading()
            }

            override fun hideLoadingDialog() {
                hideLoading()
            }

            override fun allDataUpdateSuccess(userBean: UserBean) {
                onLoginSuccess(email)
            }

            // the server's message comes with it; the dialog names the e-mail that was typed
            override fun accountApplyDelete(email: String?) {
                showApplyDelete(binding.etEmail.getText().trim())
            }

            override fun fullErrorInfo(error: ErrorEntity) {
                super.fullErrorInfo(error)
                if (error.errType != "ApplyDelete") {
                    onLoginFail(error)
                }
            }
        })
    }

    private fun checkPrivacy(): Boolean {
        if (binding.vCheck.isSelected) {
            return true
        }
        showError(context.getString(R.string.account_overseas_error_agree_accui))
        return false
    }

    private fun onLoginSuccess(email: String?) {
        AnalysisHelper.reportLoginDialogResultEvent("成功")
        HandlerUtil.post {
            hideLoading()
            enterInfo.email = email
            // the welcome dialog reports the success to the caller and checks the purchases for sync
            LoginSuccessDialog(context, enterInfo).show()
            dismiss()
        }
    }

    private fun onLoginFail(error: ErrorEntity) {
        val msg = if (TextUtils.isEmpty(error.errMsg)) error.message else error.errMsg
        AnalysisHelper.reportLoginDialogResultEvent("失败", msg)
        HandlerUtil.post {
            hideLoading()
            showError(msg)
        }
    }

    private fun showApplyDelete(email: String) {
        AnalysisHelper.reportLoginDialogResultEvent("失败", "ApplyDelete")
        HandlerUtil.post {
            hideLoading()
            AccountApplyDeleteDialog(context, email).show()
        }
    }

    private fun showError(msg: String?) {
        binding.tvError.text = msg
        binding.tvError.visibility = if (msg.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun show() {
        super.show()
        AnalysisHelper.reportLoginDialogExploreEvent()
    }

    override fun dismiss() {
        cancellationSignal?.cancel()
        super.dismiss()
    }
}
