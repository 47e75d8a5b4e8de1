/*
 * Handles in-app purchases: store access goes through the PurchaseBusinessInitCallback given to
 * init, and the object registers itself as AccountManager.purchaseBusiness. Before init, the plain
 * getters return null, the async receipt fetch fails with a message, and getProductDetails does
 * nothing. Server-side work goes to PurchaseBusiness and bind checks go to BindAccountBusiness.
 * syncOrder and findAccount first read the full receipt list and stop if it is null or empty.
 */
package com.ralbetec.jalnoren.overseas.account.core

import android.content.Context

import com.ralbetec.jalnoren.base.proxy.ThreadManager
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import com.ralbetec.jalnoren.overseas.account.base.AccountManager
import com.ralbetec.jalnoren.overseas.account.base.base.BasePurchaseBusiness
import com.ralbetec.jalnoren.overseas.account.base.bean.PurchasedBean
import com.ralbetec.jalnoren.overseas.account.base.callback.CheckSyncOrderCallback
import com.ralbetec.jalnoren.overseas.account.base.callback.RequestCallback
import com.ralbetec.jalnoren.overseas.account.base.callback.ResultCallback
import com.ralbetec.jalnoren.overseas.account.core.business.BindAccountBusiness
import com.ralbetec.jalnoren.overseas.account.core.business.PurchaseBusiness
import com.ralbetec.jalnoren.overseas.account.core.callback.PurchaseBusinessInitCallback

/**
 * <pre>
 *     desc  : 内购实现类
 * </pre>
 */
object PurchaseBusinessImpl : BasePurchaseBusiness() {
    /**
     * This is null until init, and a later init replaces it.
     */
    private var mInitCallback: PurchaseBusinessInitCallback? = null

    /**
     * 初始化
     */
    fun init(callback: PurchaseBusinessInitCallback) {
        // The callback is stored before registering, so AccountManager callers never reach this
        // object without it.
        mInitCallback = callback
        AccountManager.purchaseBusiness = this
    }

    /**
     * 活动订单中是否有会员订单（productType == 2）
     */
    fun isMember(): Boolean {
        val list = getActivityReceiptDataList()
        // A null or empty activity list gives false; otherwise any entry with productType 2 gives
        // true.
        if (list.isNullOrEmpty()) {
            return false
        }
        return list.any { it.productType == 2 }
    }

    /**
     * 获取APP谷歌商店内的所有内购订单信息列表
     */
    override fun getAllReceiptDataList(): MutableList<PurchasedBean>? {
        // Returns null before init, not an empty list.
        return mInitCallback?.getAllReceiptDataList()

    }

    /**
     * 异步获取APP谷歌商店内的所有内购订单信息列表，未初始化时回调失败
     */
    override fun getAllReceiptDataList(callback: RequestCallback<MutableList<PurchasedBean>?>) {
        val initCallback = mInitCallback
        if (initCallback == null) {
            // Fails at once without touching the store, so a caller such as
            // AccountBusinessImpl.checkUserData still gets a reply.
            callback.onFail("SDK未初始化")
        } else {
            initCallback.getAllReceiptDataList(callback)
        }
    }

    /**
     * 所有订单参与活动列表，可能是空的
     */
    override fun getActivityReceiptDataList(): MutableList<PurchasedBean>? {
        return mInitCallback?.getActivityReceiptDataList()
    }

    /**
     * 拉取ids商品列表详情信息
     */
    override fun getProductDetails(
        ids: MutableList<String>,
        callback: RequestCallback<MutableList<PurchasedBean>?>
    ) {
        // Before init the callback is never called, so a caller waiting on it hears nothing.
        mInitCallback?.getProductDetails(ids, callback)
    }

    /**
     * 更新获取VIP的商品价格列表
     */
    override fun updateVipGoodsList(context: Context?, callback: ResultCallback<Boolean>?) {
        PurchaseBusiness.updateVipGoodsList(context, callback)
    }

    /**
     * 内购绑定账号
     */
    override fun syncOrder(
        context: Context?,
        purchasedBean: PurchasedBean,
        callback: RequestCallback<String>
    ) {
        //同步前必须要拉一次订单，订单是实时数据
        val list = getAllReceiptDataList()
        // A null or empty list fails with onFail, and PurchaseBusiness.syncOrder is not reached.
        if (list.isNullOrEmpty()) {
            callback.onFail("无同步")
            return
        }
        PurchaseBusiness.syncOrder(context, purchasedBean, list, callback)
    }

    /**
     * 检查google消耗品的订单信息
     */
    override fun findAccount(
        context: Context?,
        callback: CheckSyncOrderCallback
    ) {
        //同步前必须要拉一次订单，订单是实时数据
        val list = getAllReceiptDataList()
        if (list.isNullOrEmpty()) {
            // This reports through onError with an ErrorEntity, not a message string.
            callback.onError(ErrorEntity("业务错误", "订单为空"))
            return
        }
        PurchaseBusiness.findAccount(context, list, callback)
    }

    /**
     * 订单数据更新时，在子线程检测订单绑定
     */
    override fun onReceiptDataUpdate() {
        // The check runs through ThreadManager, so this method returns before the check finishes.
        ThreadManager.run {
            BindAccountBusiness.onReceiptDataUpdate()
        }
    }

    /**
     * 订单是否已经绑定了其他账号
     */
    override fun isOrderBindOtherAccount(): Boolean {
        return BindAccountBusiness.isOrderBindOtherAccount()
    }

}
