/*
 * Asks the user to confirm logging out. The back button just closes the dialog, while confirm
 * starts AccountRequestBusiness.logout with an inline LogoutCallback. That callback turns the
 * request's loading and result events into UI work posted through HandlerUtil. On a result it
 * forwards the outcome to the caller's callback and dismisses. Both buttons share one onClick,
 * guarded by ClickUtil's fast-double-click check.
 */
package com.ralbetec.jalnoren.overseas.account.babybusui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import com.ralbetec.jalnoren.overseas.account.babybusui.databinding.AccountOverseasDialogLogoutBinding
import com.ralbetec.jalnoren.overseas.account.babybusui.helper.AnalysisHelper
import com.ralbetec.jalnoren.overseas.account.core.business.AccountRequestBusiness
import com.ralbetec.jalnoren.overseas.account.core.callback.LogoutCallback
import com.ralbetec.jalnoren.overseas.account.core.utils.ClickUtil
import com.ralbetec.jalnoren.overseas.account.core.utils.DrawableUtil
import com.ralbetec.jalnoren.overseas.account.core.utils.ViewUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.ralbetec.jalnoren.utils.HandlerUtil

/**
 * Description：退出登录Dialog
 */
class LogoutDialog(context: Context, private val callback: LogoutCallback?) :
    BaseRequestDialog(context), View.OnClickListener {
    private val binding = AccountOverseasDialogLogoutBinding.inflate(layoutInflater)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvBack.background = DrawableUtil.createCancelDrawable()
        binding.tvBack.setOnClickListener(this)

        binding.tvConfirm.background = DrawableUtil.createConformDrawable()
        binding.tvConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Drops a click that ClickUtil reports as too soon after the last one, so a double tap on
        // confirm cannot start two logout requests.
        if (ClickUtil.isFastDoubleClick()) {
            return
        }
        BBSoundUtil.get().playClickSound()
        if (v == binding.tvBack) {
            dismiss()
        } else if (v == binding.tvConfirm) {
            // The caller's callback is not passed to the request. This wrapper receives every
            // event first and forwards only success and failure.
            AccountRequestBusiness.logout(context, object :
                LogoutCallback(){

                override fun showLoadingDialog() {
                    super.showLoadingDialog()
                    HandlerUtil.post {
                        showLoading()
                    }
                }

                override fun hideLoadingDialog() {
                    super.hideLoadingDialog()
                    HandlerUtil.post {
                        hideLoading()
                    }
                }

                // Analytics is reported before posting. The posted block then hides loading,
                // notifies the caller and dismisses, in that order.
                override fun logoutSuccess() {
                    super.logoutSuccess()
                    AnalysisHelper.reportLogoutSuccessEvent()
                    HandlerUtil.post {
                        hideLoading()
                        callback?.logoutSuccess()
                        dismiss()
                    }
                }

                // The ErrorEntity goes to the caller unchanged and the dialog closes, so a retry
                // means reopening it.
                override fun fullErrorInfo(error: ErrorEntity) {
                    super.fullErrorInfo(error)
                    HandlerUtil.post {
                        hideLoading()
                        callback?.fail(error)
                        dismiss()
                    }
                }

                override fun onAfter() {
                    super.onAfter()
                }
            })

        }
    }


    override fun show() {
        super.show()
        // Button widths are matched after super.show(), once the content view has been set up in
        // onCreate.
        ViewUtil.adapterViewWidthBoth(binding.tvBack, binding.tvConfirm)
    }
}
