/*
 * Shows the post-login welcome with the signed-in email and, while it is open, checks in the
 * background whether the user's purchase receipts still need syncing to the account. show()
 * fetches all receipts, and checkOrder skips the cases with nothing to do and asks
 * PurchaseBusiness.checkOrder1 to classify the rest. An onNotBind result raises
 * mIsSynchronizeOrder, which the confirm button reads to open SyncOrderWaringDialog with the saved
 * receipts. Every dismissal reports login success through EnterInfoBean, which forwards it at most
 * once.
 */
package com.ralbetec.jalnoren.overseas.account.babybusui.dialog

import android.content.Context
import android.os.Bundle
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import com.ralbetec.jalnoren.overseas.account.babybusui.bean.EnterInfoBean
import com.ralbetec.jalnoren.overseas.account.babybusui.databinding.AccountOverseasDialogLoginSuccessBinding
import com.ralbetec.jalnoren.overseas.account.babybusui.helper.AnalysisHelper
import com.ralbetec.jalnoren.overseas.account.base.AccountManager
import com.ralbetec.jalnoren.overseas.account.base.bean.PurchasedBean
import com.ralbetec.jalnoren.overseas.account.base.callback.CheckSyncOrderCallback
import com.ralbetec.jalnoren.overseas.account.base.callback.RequestCallback
import com.ralbetec.jalnoren.overseas.account.core.PurchaseBusinessImpl
import com.ralbetec.jalnoren.overseas.account.core.business.PurchaseBusiness
import com.ralbetec.jalnoren.overseas.account.core.dialog.BaseDialog
import com.ralbetec.jalnoren.overseas.account.core.manager.LogManager
import com.ralbetec.jalnoren.utils.BBSoundUtil

/**
 * 登陆后调用接口达到的弹窗，功能如下：
 * 1.回调登陆success
 * 2.显示登陆成功的欢迎词
 * 3.检测是否需要同步订单
 *       如果 需要，就展示同步订单对话框
 */
class LoginSuccessDialog constructor(context: Context, private val enterInfo: EnterInfoBean) :
    BaseDialog(context) {

    private val binding: AccountOverseasDialogLoginSuccessBinding =
        AccountOverseasDialogLoginSuccessBinding.inflate(layoutInflater)

    /**
     * Receipts saved when a check starts, and read later by showSyncWaringDialog.
     */
    private var mReceiptDataList: List<PurchasedBean>? = null
    //是否同步order
    private var mIsSynchronizeOrder = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        binding.tvEmail.text = enterInfo.email
        binding.tvConfirm.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            AnalysisHelper.reportWelcomeDialogClickEvent("好的按钮")
            // The flag is set only if checkOrder1 reported onNotBind before this tap; a tap that
            // comes earlier skips the sync dialog.
            if (mIsSynchronizeOrder) {
                showSyncWaringDialog()
            }
            // Runs after the sync dialog is shown, and dismiss reports login success.
            dismiss()
        }
    }

    override fun show() {
        super.show()
        LogManager.log("开始从google play 获取订单数据")
        AnalysisHelper.reportWelcomeDialogExploreEvent()
        // Fetched on every show; the result may arrive after the dialog has closed, which
        // checkOrder tests first.
        AccountManager.purchaseBusiness
            .getAllReceiptDataList(object : RequestCallback<MutableList<PurchasedBean>?> {
                override fun onSuccess(data: MutableList<PurchasedBean>?) {
                    checkOrder(data)
                }

                override fun onFail(msg: String?) {
                    LogManager.log("google play 获取订单数据失败")
                }
            })
    }

    private fun checkOrder(receiptDataList: List<PurchasedBean>?) {
        if (!isShowing) {
            LogManager.log("从google play 获取订单数据成功,但是弹窗已经关闭")
            return
        }
        if (BBHelper.isDebug()) {
            val json = JsonUtil.toJson(receiptDataList)
            LogManager.log("从google play 获取订单数据成功:$json")
        }

        LogManager.log("从google play 获取订单数据成功，开始处理数据")
        //activity层传递的所有订单
        val activityReceiptDataList = PurchaseBusinessImpl.getActivityReceiptDataList()
        // Nothing needs syncing when the activity layer passed in no purchases, whatever the
        // receipt list holds.
        if (activityReceiptDataList.isNullOrEmpty()) {
            LogManager.log("从google play 获取订单数据成功，但是没有已付费项，不处理")
            return
        }
        //google play里所有的订单
        if (receiptDataList.isNullOrEmpty()) {
            LogManager.log("从google play 获取订单数据成功,但是数据为空")
            return
        } else {
            LogManager.log("开始检测订单")
            mReceiptDataList = receiptDataList

            PurchaseBusiness.checkOrder1(context, receiptDataList, object : CheckSyncOrderCallback {
                // The receipts are already bound, so the flag stays false and confirm only
                // dismisses.
                override fun onBind() {
                    LogManager.log("检测订单结果：无同步")
                }

                override fun onNotBind() {
                    LogManager.log("检测订单结果：未绑定")
                    // A result that arrives after the dialog closed is dropped, because confirm
                    // can no longer read the flag.
                    if (!isShowing) {
                        LogManager.log("检测订单结果：弹窗已经关闭")
                        return
                    }
                    mIsSynchronizeOrder = true
                }

                override fun onError(error: ErrorEntity) {
                    LogManager.log("检测订单失败：${error.errMsg}")
                }
            })
        }
    }

    /**
     * Every close path, cancel included, goes through here; EnterInfoBean nulls its callback after
     * the first call, so success is reported only once.
     */
    override fun dismiss() {
        enterInfo.callSuccess()
        super.dismiss()
    }

    //显示同步订单提示弹窗
    private fun showSyncWaringDialog() {
        // No saved receipts means no check was started, so nothing is shown.
        val receiptDataList = mReceiptDataList ?: return
        SyncOrderWaringDialog(context, receiptDataList, true).show()
    }
}
