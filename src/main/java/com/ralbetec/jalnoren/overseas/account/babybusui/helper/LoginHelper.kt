/*
 * Reads stored purchase receipts and, when they include active paid items and checkOrder1 reports
 * them as not bound, offers the user a sync dialog. checkOrder returns early on an empty receipt
 * list or an empty active list, then hands the full list to PurchaseBusiness.checkOrder1. Only the
 * onNotBind callback goes on to showSyncWaringDialog.
 */
package com.ralbetec.jalnoren.overseas.account.babybusui.helper

import android.content.Context

import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import com.ralbetec.jalnoren.overseas.account.babybusui.dialog.SyncOrderWaringDialog
import com.ralbetec.jalnoren.overseas.account.base.bean.PurchasedBean
import com.ralbetec.jalnoren.overseas.account.base.callback.CheckSyncOrderCallback
import com.ralbetec.jalnoren.overseas.account.core.PurchaseBusinessImpl
import com.ralbetec.jalnoren.overseas.account.core.business.PurchaseBusiness
import com.ralbetec.jalnoren.overseas.account.core.manager.LogManager
import com.ralbetec.jalnoren.utils.HandlerUtil

internal object LoginHelper {

    fun checkOrder(context: Context) {
        LogManager.log("开始从google play 获取订单数据")


        val receiptDataList = PurchaseBusinessImpl.getAllReceiptDataList()

        // The full receipt list is serialized to JSON and logged only in debug builds.
        if (BBHelper.isDebug()) {
            val json = JsonUtil.toJson(receiptDataList)
            LogManager.log("从google play 获取订单数据成功:$json")
        }

        if (receiptDataList.isNullOrEmpty()) {
            LogManager.log("订单为空")
            return
        }

        // Receipts alone are not enough: sync goes ahead only if the active list is non-empty. The
        // full list, not the active subset, is what gets checked and shown.
        val activityReceiptDataList = PurchaseBusinessImpl.getActivityReceiptDataList()
        if (activityReceiptDataList.isNullOrEmpty()){
            LogManager.log("从google play 获取订单数据成功，但是没有已付费项，不处理")
            return
        }

        LogManager.log("开始同步订单")

        PurchaseBusiness.checkOrder1(null, receiptDataList, object : CheckSyncOrderCallback {
            // When the receipts are already bound, nothing further happens.
            override fun onBind() {

            }

            override fun onNotBind() {
                //未绑定，可以同步数据
                showSyncWaringDialog(context, receiptDataList)
            }

            // Errors are only logged, with no dialog and no retry.
            override fun onError(error: ErrorEntity) {
                LogManager.log("同步订单失败：${error.errMsg}")
            }
        })
    }

    private fun showSyncWaringDialog(
        context: Context,
        receiptDataList: List<PurchasedBean>
    ) {
        // The dialog is built inside a posted task rather than directly in the checkOrder1
        // callback.
        HandlerUtil.post {
            SyncOrderWaringDialog(context, receiptDataList, false).show()
        }
    }
}
