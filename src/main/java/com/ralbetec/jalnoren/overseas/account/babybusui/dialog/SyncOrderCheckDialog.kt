/*
 * Checks whether Google Play purchases still need syncing to the account and routes the user to
 * the matching follow-up dialog. show() starts the receipt fetch. On success, checkOrder filters
 * out the no-item cases and otherwise asks PurchaseBusiness.checkOrder1 whether the receipts are
 * already bound. Each outcome goes through a show* helper that returns early if this dialog is no
 * longer showing, then posts a block that opens the next dialog and dismisses this one. Closing by
 * hand goes through cancel, which shows a sync-failed toast.
 */
package com.ralbetec.jalnoren.overseas.account.babybusui.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import com.ralbetec.jalnoren.overseas.account.babybusui.R
import com.ralbetec.jalnoren.overseas.account.babybusui.databinding.AccountOverseasDialogCheckOrderBinding
import com.ralbetec.jalnoren.overseas.account.babybusui.helper.AnalysisHelper
import com.ralbetec.jalnoren.overseas.account.base.AccountManager
import com.ralbetec.jalnoren.overseas.account.base.bean.PurchasedBean
import com.ralbetec.jalnoren.overseas.account.base.callback.CheckSyncOrderCallback
import com.ralbetec.jalnoren.overseas.account.base.callback.RequestCallback
import com.ralbetec.jalnoren.overseas.account.core.PurchaseBusinessImpl
import com.ralbetec.jalnoren.overseas.account.core.business.PurchaseBusiness
import com.ralbetec.jalnoren.overseas.account.core.manager.LogManager
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.ralbetec.jalnoren.utils.HandlerUtil
import com.ralbetec.jalnoren.utils.ToastUtil

/**
 * Description：检查是否还有需要同步的物品Dialog
 */
class SyncOrderCheckDialog(context: Context) : BaseRequestDialog(context) {

    private val binding = AccountOverseasDialogCheckOrderBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.vClose.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            cancel()
        }
    }

    /**
     * Fetching starts on every show() call, not in onCreate, so each showing runs a new Play
     * query.
     */
    override fun show() {
        super.show()
        LogManager.log("开始从google play 获取订单数据")
        PurchaseBusinessImpl.getAllReceiptDataList(object :
            RequestCallback<MutableList<PurchasedBean>?> {
            override fun onSuccess(data: MutableList<PurchasedBean>?) {
                LogManager.log("开始从google play 获取订单数据成功")
                // The fetch is asynchronous. If the user closed the dialog meanwhile, the result
                // is dropped and no follow-up dialog opens.
                if (!isShowing) {
                    LogManager.log("弹窗关闭")
                    return
                }
                checkOrder(data)
            }

            override fun onCancel() {
                super.onCancel()
            }

            override fun onFail(msg: String?) {
                AnalysisHelper.reportSyncDialogCheckResultEvent("获取历史订单失败", "谷歌连接失败")
                if (!isShowing) {
                    LogManager.log("弹窗关闭")
                    return
                }
                HandlerUtil.post { CommonErrorDialog(context).setNetError().show() }

            }
        })

    }

    private fun checkOrder(receiptDataList: List<PurchasedBean>?) {
        if (BBHelper.isDebug()) {
            LogManager.log("从google play 获取订单数据成功:" + JsonUtil.toJson(receiptDataList))
        }
        // Two lists are checked: the one just fetched and PurchaseBusinessImpl's activity receipt
        // list. If the activity list is null or empty, the no-item path is taken whatever Play
        // returned.
        val activityReceiptDataList = PurchaseBusinessImpl.getActivityReceiptDataList()
        if (activityReceiptDataList == null || activityReceiptDataList.isEmpty()) {
            LogManager.log("从google play 获取订单数据成功，但是没有已付费项，不处理")
            showNoItemDialog()
            return
        }
        // Example: Play returns 3 receipts and the activity list has 1 entry, so checkOrder1 runs
        // with all 3. An empty Play list with a non-empty activity list still ends in the no-item
        // dialog.
        if (receiptDataList.isNullOrEmpty()) {
            showNoItemDialog()
        } else {
            LogManager.log("开始同步订单")
            PurchaseBusiness.checkOrder1(context, receiptDataList, object :
                CheckSyncOrderCallback {
                // Already bound is treated the same as having no items to sync.
                override fun onBind() {
                    showNoItemDialog()
                }

                override fun onNotBind() {
                    AnalysisHelper.reportSyncDialogCheckResultEvent("可同步")
                    showSyncWaringDialog(receiptDataList)
                }

                override fun onLogin(msg: String?) {
                    super.onLogin(msg)
                    AnalysisHelper.reportSyncDialogCheckResultEvent("获取失败", "检查同步失败：" + msg)
                    showAccountErrorDialog(msg)
                }

                override fun onError(error: ErrorEntity) {
                    LogManager.log("同步订单失败：" + error.errMsg)
                    AnalysisHelper.reportSyncDialogCheckResultEvent("获取失败", "检查同步失败：" + error.errMsg)
                    // errType "1000" picks the generic network-error dialog. Any other type shows
                    // the errMsg as the title.
                    if (TextUtils.equals(error.errType, "1000")) {
                        showNetErrorDialog()
                    } else {
                        showErrorDialog(error.errMsg)
                    }
                }
            })
        }

    }

    /**
     * Shows the dialog without starting the receipt fetch, so none of the follow-up dialogs will
     * open.
     */
    fun testShow() {
        super.show()
    }


    private fun showNoItemDialog() {
        // The no-sync event is reported before the isShowing check, so it is logged even when no
        // dialog follows.
        AnalysisHelper.reportSyncDialogCheckResultEvent("无同步")
        if (!isShowing) {
            return
        }
        HandlerUtil.post {
            // Members get NoItemVipErrorDialog; everyone else gets the no-item variant of
            // CommonErrorDialog.
            if (AccountManager.data.isMembers) {
                NoItemVipErrorDialog(context).show()
            } else {
                CommonErrorDialog(context).setNoItem().show()
            }
            // dismiss() is used rather than cancel(), so these hand-offs do not show the
            // sync-failed toast.
            dismiss()
        }
    }

    private fun showNetErrorDialog() {
        if (!isShowing) {
            return
        }
        HandlerUtil.post {
            CommonErrorDialog(context).setNetError().show()
            dismiss()
        }
    }

    private fun showErrorDialog(errMsg: String?) {
        if (!isShowing) {
            return
        }
        HandlerUtil.post {
            CommonErrorDialog(context).setTitleStr(errMsg).show()
            dismiss()
        }
    }

    private fun showSyncWaringDialog(receiptDataList: List<PurchasedBean>) {
        if (!isShowing) {
            return
        }
        HandlerUtil.post {
            SyncOrderWaringDialog(context, receiptDataList, false).show()
            dismiss()
        }
    }

    private fun showAccountErrorDialog(errMsg: String?) {
        if (!isShowing) {
            return
        }
        HandlerUtil.post {
            CommonErrorDialog(context).setAccountError().setTitleStr(errMsg).show()
            dismiss()
        }
    }

    /**
     * Reached from the close button and from any other cancel of the dialog. The dismiss() calls
     * in the hand-off helpers do not pass through here.
     */
    override fun cancel() {
        super.cancel()
        ToastUtil.showToastShort(R.string.account_overseas_sync_fail)
    }
}
