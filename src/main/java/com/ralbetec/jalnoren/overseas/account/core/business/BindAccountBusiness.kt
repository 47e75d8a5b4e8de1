/*
 * Keeps, in memory and in stored preferences, which account the current set of purchase receipts
 * was last found bound to, and tells whether that binding belongs to an account other than the
 * signed-in one. The stored record pairs an account ID with a key made by hashing the receipts'
 * order IDs and tokens in SKU order. onReceiptDataUpdate drives the refresh: it reads the active
 * and all receipts, asks the server about the binding, saves the outcome and, for a bound result,
 * runs a further sync before reporting through the optional callback.
 */
package com.ralbetec.jalnoren.overseas.account.core.business

import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import com.ralbetec.jalnoren.overseas.account.base.AccountManager
import com.ralbetec.jalnoren.overseas.account.base.bean.PurchasedBean
import com.ralbetec.jalnoren.overseas.account.base.callback.CheckSyncOrderCallback
import com.ralbetec.jalnoren.overseas.account.base.callback.RequestCallback
import com.ralbetec.jalnoren.overseas.account.core.PurchaseBusinessImpl
import com.ralbetec.jalnoren.overseas.account.core.manager.LogManager
import com.ralbetec.jalnoren.overseas.account.core.net.AccountApiPresenter
import com.ralbetec.jalnoren.overseas.account.core.utils.SpUtil

/**
 * 账号绑定返回业务类
 */
object BindAccountBusiness {

    /**
     * Null until a record is loaded or saved; an account ID of -1 marks receipts with no bound
     * account.
     */
    private var cacheBindAccountData: BindAccountData? = null

    /**
     * Restores the last saved record the first time the object is used, so isOrderBindOtherAccount
     * can answer before any new check has run.
     */
    init {
        val data = SpUtil.getString("ACCOUNT_ORDER_DATA", null, true)
        if (!data.isNullOrEmpty()) {
            //data格式不符时只打印异常
            kotlin.runCatching {
                cacheBindAccountData = JsonUtil.fromJson(data, BindAccountData::class.java)
            }.onFailure { it.printStackTrace() }
        }
    }

    /**
     * 保存订单绑定信息
     */
    fun saveBindData(accountID: Long, dataKey: String) {

        LogManager.log("saveBindData: $accountID _ $dataKey")

        // Memory and storage are written together under the same key the init block reads, so the
        // record survives a restart.
        cacheBindAccountData = BindAccountData(accountID, dataKey)
        SpUtil.putString(
            "ACCOUNT_ORDER_DATA",
            JsonUtil.toJson(cacheBindAccountData), true
        )
    }

    fun saveBindData(accountID: Long, receiptDataList: List<PurchasedBean>?) {
        // A null or empty list gives the empty key without calling getReceiptDataKey; the list is
        // copied because that method sorts it in place.
        val receiptDataKey = if (receiptDataList.isNullOrEmpty()) "" else getReceiptDataKey(
            ArrayList(receiptDataList)
        )
        saveBindData(accountID, receiptDataKey)
    }

    /**
     * 判断订单是否已绑定其他账号
     */
    fun isOrderBindOtherAccount(): Boolean {

        // With nothing cached, the receipts do not count as bound to another account.
        val bindAccountData = cacheBindAccountData ?: return false

        if (bindAccountData.accountID == -1L) {
            //订单没有绑定
            return false
        }

        // A bound check saves ID 0 rather than a real account ID, so after one this returns true
        // unless the signed-in account's ID is also 0.
        return bindAccountData.accountID != AccountManager.data.accountID
    }

    /**
     * 票据更新，根据票据重新消耗检测绑定关系
     */
    fun onReceiptDataUpdate() {
        onReceiptDataUpdate(null)
    }

    /**
     * 票据更新，根据票据重新消耗检测绑定关系
     */
    fun onReceiptDataUpdate(callback: RequestCallback<String>?) {

        LogManager.log("onReceiptDataUpdate 开始检测")

        //1、判断当前权益是否生效，若未生效，直接回调
        val activityReceiptList = PurchaseBusinessImpl.getActivityReceiptDataList()
        // With no active entitlement, nothing is checked or saved, and the callback hears
        // onNotBind at once.
        if (activityReceiptList.isNullOrEmpty()) {
            //目前生效的产品为空时，直接回调未绑定
            LogManager.log("onReceiptDataUpdate 目前生效的产品为空")
            callback?.onSuccess("onNotBind")
            return
        }

        //2、判断当前所有票据是否为空，为空也直接回调绑定结果
        val receiptDataList = PurchaseBusinessImpl.getAllReceiptDataList()
        if (receiptDataList.isNullOrEmpty()) {
            LogManager.log("onReceiptDataUpdate 数据为空")
            // Stores ID -1 with the empty key.
            saveBindData(-1, null)
            callback?.onSuccess("onNotBind")
            return
        }

        // The key is computed before the server call, so every outcome below saves the same key
        // for this set of receipts.
        val receiptDataKey = getReceiptDataKey(ArrayList(receiptDataList))

        PurchaseBusiness.googleVerifyAccountBind(
            receiptDataList,
            object : CheckSyncOrderCallback {
                override fun onNotBind() {
                    LogManager.log("onReceiptDataUpdate 检测结果账号未绑定")
                    // Records that no account is bound; on this path callers receive onNotBind
                    // through onFail.
                    saveBindData(-1, receiptDataKey)
                    callback?.onFail("onNotBind")
                }

                override fun onBind() {

                    LogManager.log("onReceiptDataUpdate 检测结果账号已绑定")

                    saveBindData(0, receiptDataKey)

                    // The request body built from the receipts goes to backInit with the list and
                    // key, and backInit's own result decides what the callback finally receives.
                    val receiptData = AccountApiPresenter.getReceiptDataBody(receiptDataList)

                    //3、票据更新，去同步产品列表，并判断是否已绑定，分别回调处理
                    PurchaseBusiness.backInit(
                        null,
                        receiptDataList,
                        receiptData,
                        receiptDataKey,
                        true,
                        false,
                        object : CheckSyncOrderCallback {
                            override fun onBind() {
                                callback?.onSuccess("onBind")
                            }

                            override fun onNotBind() {
                                callback?.onSuccess("onNotBind")
                            }

                            override fun onError(error: ErrorEntity) {
                                callback?.onFail("onError")
                            }
                        }
                    )
                }

                // A login problem leaves the cached record unchanged.
                override fun onLogin(errMsg: String?) {
                    super.onLogin(errMsg)
                    LogManager.log("onReceiptDataUpdate 登录异常")
                    callback?.onFail("onLogin")
                }

                override fun onApplyDelete(errMsg: String?) {
                    super.onApplyDelete(errMsg)
                    LogManager.log("onReceiptDataUpdate 检测结果账号已删除")
                    // An account marked deleted is stored the same way as no binding.
                    saveBindData(-1, receiptDataKey)
                    callback?.onFail("onApplyDelete")
                }

                // Errors keep the previous record.
                override fun onError(error: ErrorEntity) {
                    LogManager.log("onReceiptDataUpdate 检测结果账号异常")
                    callback?.onFail("onError")
                }
            })

    }

    private fun getReceiptDataKey(receiptDataList:ArrayList<PurchasedBean>) : String{
        // Sorts in place by SKU in descending order, so the same receipts give the same key
        // whatever order they arrive in.
        receiptDataList.sortWith(java.util.Comparator { t1, t2 ->
            when {
                t2.sku.compareTo(t1.sku) > 0 -> {
                    1
                }

                t2.sku.compareTo(t1.sku) < 0 -> {
                    -1
                }

                else -> {
                    0
                }
            }

        })

        val builder = StringBuilder()
        // Each receipt adds its orderID, its purchaseToke value and a comma.
        receiptDataList.forEach { receiptData ->
            builder.append(receiptData.orderID)
            builder.append(receiptData.purchaseToke)
            builder.append(",")
        }

        // The key is the decimal text of the joined string's hashCode, so different receipt sets
        // can share a key; an empty list yields the empty string.
        return if (builder.isEmpty()) "" else "" + builder.toString().hashCode()
    }

    /**
     * 票据绑定的账号信息和检测结果
     */
    private data class BindAccountData(
        val accountID: Long, val receiptDataKey: String
    )
}
