/*
 * Declares in-app purchase operations: syncing a purchased order, refreshing the VIP goods list,
 * reading receipts, checking whether an order is bound to another account, finding the account for
 * unsynced orders, reacting to receipt updates and querying product details. Several reads come in
 * two forms, a nullable return or a callback. The DEFAULT object answers each required callback
 * with a failure and returns null or false from the others, so no caller is left waiting on a
 * callback before setup.
 */
package com.ralbetec.jalnoren.overseas.account.base.base

import android.content.Context
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import com.ralbetec.jalnoren.overseas.account.base.bean.PurchasedBean
import com.ralbetec.jalnoren.overseas.account.base.callback.CheckSyncOrderCallback
import com.ralbetec.jalnoren.overseas.account.base.callback.RequestCallback
import com.ralbetec.jalnoren.overseas.account.base.callback.ResultCallback

/**
 * description: 内购业务
 */
abstract class BasePurchaseBusiness {

    /**
     * 同步Order
     */
    abstract fun syncOrder(
        context: Context?,
        purchasedBean: PurchasedBean,
        callback: RequestCallback<String>
    )

    /**
     * 更新会员商品列表
     */
    abstract fun updateVipGoodsList(context: Context?, callback: ResultCallback<Boolean>? = null)

    /**
     * 获取所有的订单信息
     */
    abstract fun getAllReceiptDataList(): List<PurchasedBean>?

    /**
     * 获取所有的订单信息
     */
    abstract fun getAllReceiptDataList(callback: RequestCallback<MutableList<PurchasedBean>?>)

    /**
     * 仅获取Google的订单信息
     */
    abstract fun getActivityReceiptDataList(): List<PurchasedBean>?

    /**
     * 当前订单是否绑定了其他账号
     */
    abstract fun isOrderBindOtherAccount(): Boolean

    /**
     * 检测是否有未同步的Google订单
     */
    abstract fun findAccount(
        context: Context?,
        callback: CheckSyncOrderCallback
    )

    /**
     * 收据更新回调
     */
    abstract fun onReceiptDataUpdate()

    /**
     * 查询商品详情
     */
    abstract fun getProductDetails(
        ids: MutableList<String>,
        callback: RequestCallback<MutableList<PurchasedBean>?>
    )


    companion object {
        val DEFAULT = object : BasePurchaseBusiness() {
            override fun syncOrder(
                context: Context?,
                purchasedBean: PurchasedBean,
                callback: RequestCallback<String>
            ) {
                 // The purchasedBean is ignored, and every sync fails through the required
                 // callback.
                 callback.onFail("SDK未初始化")
            }

            override fun updateVipGoodsList(
                context: Context?,
                callback: ResultCallback<Boolean>?
            ) {
                // The callback is optional; if one is given, it receives false rather than an
                // error.
                callback?.onResult(false)
            }

            // Returns null rather than an empty list, so callers must null-check the synchronous
            // form.
            override fun getAllReceiptDataList(): List<PurchasedBean>? = null

            override fun getAllReceiptDataList(callback: RequestCallback<MutableList<PurchasedBean>?>) {
                // The callback form fails while the synchronous overload returns null, so code
                // that uses both must handle each outcome.
                callback.onFail("SDK未初始化")
            }

            // Returns null, the same as getAllReceiptDataList, so neither read gives any receipts
            // before setup.
            override fun getActivityReceiptDataList(): List<PurchasedBean>? = null

            // Before setup, orders read as not bound to another account.
            override fun isOrderBindOtherAccount(): Boolean = false

            override fun findAccount(
                context: Context?,
                callback: CheckSyncOrderCallback
            ) {
                // Raises the same ErrorEntity as BaseAccountBusiness.DEFAULT.checkSyncGoogleOrder,
                // so both order-check paths fail alike before setup.
                callback.onError(ErrorEntity("业务错误",  "SDK未初始化"))
            }

            // Receipt updates are ignored until a real implementation is assigned.
            override fun onReceiptDataUpdate() {
                // do nothing
            }

            override fun getProductDetails(
                ids: MutableList<String>,
                callback: RequestCallback<MutableList<PurchasedBean>?>
            ) {
                // The ids list is not read; every product lookup fails.
                callback.onFail("SDK未初始化")
            }
        }
    }

}
