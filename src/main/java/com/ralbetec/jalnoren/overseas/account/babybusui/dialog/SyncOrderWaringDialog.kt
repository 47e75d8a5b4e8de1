/*
 * Asks the user whether to sync previously purchased receipts with the server, then reports the
 * outcome in a follow-up dialog. Confirming switches to a loading view, uploads the receipts
 * through PurchaseBusiness.uploadOrder, re-runs the automatic login if the account is logged in,
 * and then picks one of three dialogs: a no-item dialog, a common error dialog, or a success
 * dialog that lists the synced orders. Each follow-up dialog is shown through HandlerUtil.post,
 * and this dialog is dismissed right after it. The isLoading flag written by setViewLoadingState
 * is read by cancel, which shows a failure toast if the user closes the dialog while loading.
 * Analytics events mark the show, the user's choice and the upload result, with extra register
 * events when isFromRegister is set.
 */
package com.ralbetec.jalnoren.overseas.account.babybusui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.ralbetec.android.account.ordercenter.bean.SyncTradeResultBean
import com.ralbetec.jalnoren.overseas.account.babybusui.R
import com.ralbetec.jalnoren.overseas.account.babybusui.databinding.AccountOverseasDialogSyncOrderWaringBinding
import com.ralbetec.jalnoren.overseas.account.babybusui.helper.AnalysisHelper
import com.ralbetec.jalnoren.overseas.account.base.AccountManager
import com.ralbetec.jalnoren.overseas.account.base.bean.InAppOrderBean
import com.ralbetec.jalnoren.overseas.account.base.bean.PurchasedBean
import com.ralbetec.jalnoren.overseas.account.base.callback.RequestCallback
import com.ralbetec.jalnoren.overseas.account.core.PurchaseBusinessImpl
import com.ralbetec.jalnoren.overseas.account.core.business.PurchaseBusiness
import com.ralbetec.jalnoren.overseas.account.core.dialog.BaseDialog
import com.ralbetec.jalnoren.overseas.account.core.utils.ClickUtil
import com.ralbetec.jalnoren.overseas.account.core.utils.DrawableUtil
import com.ralbetec.jalnoren.overseas.account.core.utils.ViewUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.ralbetec.jalnoren.utils.HandlerUtil
import com.ralbetec.jalnoren.utils.ToastUtil

/**
 * 描述：校验网络同步之前是否已购买的订单弹窗
 */
internal class SyncOrderWaringDialog(
    context: Context, private val receiptDataList: List<PurchasedBean>,
    /** 是否由注册流程触发的事件 */
    private val isFromRegister: Boolean
) : BaseDialog(context), View.OnClickListener {

    /**
     * 是否在加载中
     */
    private var isLoading = false

    /**
     * param binding View binding
     */
    private val binding = AccountOverseasDialogSyncOrderWaringBinding.inflate(layoutInflater)

    /**
     * Starts in the non-loading state, which also hides vClose, because vClose is visible only
     * while loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvCancel.background = DrawableUtil.createCancelDrawable()
        binding.tvCancel.setOnClickListener(this)
        binding.tvSync.background = DrawableUtil.createConformDrawable()
        binding.tvSync.setOnClickListener(this)
        binding.vClose.setOnClickListener(this)
        setViewLoadingState(false)
    }

    override fun onClick(v: View) {
        // A fast repeat tap returns before the click sound plays and before any action runs.
        if (ClickUtil.isFastDoubleClick()) {
            // 防快速点击
            return
        }
        BBSoundUtil.get().playClickSound()
        // The clicked view is matched against the bound views, so views other than these three are
        // ignored.
        when (v) {
            binding.vClose -> {
                //关闭
                cancel()
            }
            binding.tvCancel -> {
                //关闭
                cancel()
            }
            binding.tvSync -> {
                sync()
            }
        }
    }

    /**
     * 同步发货
     */
    private fun sync() {
        // The register-flow choice event is sent only when the dialog came from registration,
        // while the generic choice event is always sent.
        if (isFromRegister) {
            AnalysisHelper.reportSyncCheckDialogClickByRegister(true)
        }
        AnalysisHelper.reportSyncDialogUserChoseEvent(true)
        //显示加载中
        setViewLoadingState(true)

        // 调用同步订单接口
        PurchaseBusiness.uploadOrder(
            context, receiptDataList.toMutableList(),
            object : RequestCallback<List<SyncTradeResultBean>?> {
                override fun onSuccess(data: List<SyncTradeResultBean>?) {
                    AnalysisHelper.reportSyncDialogSyncResultEvent(true)
                    // The result is reported even if the dialog has closed meanwhile, for example
                    // after a cancel during loading, but no follow-up UI is shown then.
                    if (!isShowing) {
                        return
                    }
                    HandlerUtil.post { syncUserInfo(data) }
                }

                override fun onFail(msg: String?) {
                    AnalysisHelper.reportSyncDialogSyncResultEvent(false, msg)
                    if (!isShowing) {
                        return
                    }
                    showCommonDialog(msg.toString())
                }
            })
    }

    /**
     * 发货成功之后，重新同步用户信息
     */
    private fun syncUserInfo(result: List<SyncTradeResultBean?>?) {
        // 自动登录
        if (!AccountManager.data.isLogin) {
            // If the user is not logged in, the dialog closes without any result dialog, even when
            // the upload returned synced items.
            dismiss()
            return
        }
        setViewLoadingState(true)
        // Loading stays on while the automatic login runs, and the next dialog is chosen in either
        // callback.
        AccountManager.accountBusiness.loginAuto(
            object : RequestCallback<Any> {
                override fun onSuccess(data: Any) {
                    // A successful login with an empty or null result means nothing was synced, so
                    // the no-item dialog is shown.
                    if (result.isNullOrEmpty()) {
                        // 显示弹窗
                        showNoItemDialog()
                    } else {
                        handleSuccessResultData(result)
                    }
                }

                override fun onFail(msg: String?) {
                    // If the login fails, a non-empty result still goes to the success path, and
                    // only an empty result shows the login error message.
                    if (result.isNullOrEmpty()) {
                        showCommonDialog(msg)
                    } else {
                        handleSuccessResultData(result)
                    }
                }
            }, true
        )
    }

    /**
     * 显示通用错误提示弹窗
     * param errMsg 错误信息
     */
    internal fun showCommonDialog(errMsg: String?) {
        HandlerUtil.post {
            CommonErrorDialog(context).setTitleStr(errMsg).show()
            dismiss()
        }
    }

    /**
     * 同步成功，提示情况
     */
    internal fun showNoItemDialog() {
        HandlerUtil.post {
            // Either membership source is enough to show the VIP variant of the no-item dialog.
            if (AccountManager.data.isMembers
                || PurchaseBusinessImpl.isMember()
            ) {
                /**
                 * 已经有会员
                 */
                NoItemVipErrorDialog(context).show()
            } else {
                CommonErrorDialog(context).setNoItem().show()
            }
            dismiss()
        }
    }

    /**
     * 处理同步成功，且结果列表不为空的数据
     */
    internal fun handleSuccessResultData(result: List<SyncTradeResultBean?>?) {
        val skuList: MutableList<String> = ArrayList()
        // Callers pass only non-empty results, and the non-null assertions here also need every
        // element to be non-null.
        for (bean in result!!) {
            skuList.add(bean!!.inAppProductID)
        }
        // 获取商品详情
        PurchaseBusinessImpl.getProductDetails(
            skuList,
            object : RequestCallback<MutableList<PurchasedBean>?> {
                override fun onSuccess(data: MutableList<PurchasedBean>?) {
                    if (data.isNullOrEmpty()) {
                        showSyncSuccessDialogByPostResult(result)
                    } else {
                        // Names are copied onto the result beans in place, and the first matching
                        // sku wins. For example, results A and B with details containing only sku
                        // B named "Pack" set B.orderName to "Pack", while A keeps its own
                        // orderName.
                        for (syncTradeResult in result) {
                            for (purchasedBean in data) {
                                if (syncTradeResult!!.inAppProductID == purchasedBean!!.sku) {
                                    syncTradeResult.orderName = purchasedBean.name
                                    break
                                }
                            }
                        }
                        showSyncSuccessDialogByPostResult(result)
                    }
                }

                // If the detail lookup fails, the orders are still shown, using whatever orderName
                // the server result carried.
                override fun onFail(msg: String?) {
                    showSyncSuccessDialogByPostResult(result)
                }
            })
    }

    /**
     * 显示同步成功弹窗
     *
     * param result 上报服务器端结果
     */
    private fun showSyncSuccessDialogByPostResult(result: List<SyncTradeResultBean?>?) {
        // This post, plus the post inside showSyncSuccessDialog, means the success dialog opens
        // two handler turns after this call.
        HandlerUtil.post {
            val showOrderList: MutableList<InAppOrderBean?> = ArrayList()
            for (syncTradeResult in result!!) {
                showOrderList.add(
                    InAppOrderBean(
                        syncTradeResult!!.orderName,
                        syncTradeResult.inAppProductID, null
                    )
                )
            }
            showSyncSuccessDialog(showOrderList)
        }
    }

    /**
     * 显示同步成功弹窗
     */
    private fun showSyncSuccessDialog(data: List<InAppOrderBean?>?) {
        HandlerUtil.post {
            // Null entries are dropped before the list is handed to the success dialog.
            SyncOrderSuccessDialog(context, data.orEmpty().filterNotNull()).show()
            dismiss()
        }
    }

    /**
     * 设置弹框加载中状态
     *
     * param isLoading 是否加载中
     */
    private fun setViewLoadingState(isLoading: Boolean) {
        // Loading shows the spinner, the tip and vClose, and hides the prompt texts, the icon and
        // the button group. The not-loading state is the exact inverse.
        this.isLoading = isLoading
        binding.vLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.tvLoadingTip.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.vClose.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.tvCheckTopTip.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.vCheckIcon.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.layoutCheckBtnGroup.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.tvCheckBottomTip.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    override fun show() {
        super.show()
        // 调整两个按钮的宽度
        ViewUtil.adapterViewWidthBoth(binding.tvCancel, binding.tvSync)
        if (isFromRegister) {
            AnalysisHelper.reportSyncCheckDialogExploreByRegister()
        }
    }

    /**
     * Reached from vClose, from tvCancel, and from any system cancel. The dismiss() calls on the
     * result paths do not go through cancel(), so they do not report a "not synced" choice.
     */
    override fun cancel() {
        super.cancel()
        if (isFromRegister) {
            AnalysisHelper.reportSyncCheckDialogClickByRegister(false)
        }
        AnalysisHelper.reportSyncDialogUserChoseEvent(false)

        // Cancelling during loading does not stop the upload. It only shows the failure toast, and
        // the later callbacks skip their UI because isShowing is false.
        if (isLoading) {
            ToastUtil.showToastShort(R.string.account_overseas_sync_fail)
        }
    }
}
