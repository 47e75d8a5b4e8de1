package com.jalnoren.managers

import com.jalnoren.bean.OwnPurchaseBean
import com.jalnoren.bean.SkuDetailBean
import com.jalnoren.plugins.pao.GooglePlayPurchasesPao
import com.ralbetec.jalnoren.overseas.account.base.bean.BBProductType
import com.ralbetec.jalnoren.overseas.account.base.bean.PurchasedBean
import com.ralbetec.jalnoren.overseas.account.base.callback.RequestCallback
import com.ralbetec.jalnoren.overseas.account.core.callback.PurchaseBusinessInitCallback
import com.ralbetec.jalnoren.subscribe.helper.SubscribeManager2
import rx.Observer

/** The account SDK's receipts: the app's Google Play purchases, and the store's product details. */
object GooglePlayReceipts : PurchaseBusinessInitCallback {

    private fun receipt(sku: String, name: String?) = PurchasedBean(name ?: sku, sku,
        if (sku in SubscribeManager2.SKUS) BBProductType.SUBS else BBProductType.IN_APP_UN_CONSUME)

    private fun receipts(owned: List<OwnPurchaseBean>) = owned.map { receipt(it.sku, it.name) }.toMutableList()

    override fun getAllReceiptDataList() = receipts(GooglePlayPurchasesPao.queryPurchases())

    override fun getAllReceiptDataList(callback: RequestCallback<MutableList<PurchasedBean>?>) =
        GooglePlayPurchasesPao.queryPurchasesAsync(object : QueryPurchasesAsyncListener() {
            override fun invoke(purchases: List<OwnPurchaseBean>) = callback.onSuccess(receipts(purchases))
        })

    override fun getProductDetails(ids: MutableList<String>, callback: RequestCallback<MutableList<PurchasedBean>?>) =
        GooglePlayPurchasesPao.getSkuDetails(ids, object : Observer<List<SkuDetailBean>> {
            override fun onNext(details: List<SkuDetailBean>) = callback.onSuccess(details.map { receipt(it.sku, null) }.toMutableList())
            override fun onCompleted() {}
            override fun onError(e: Throwable) = callback.onFail(e.message)
        })

    override fun getActivityReceiptDataList() = getAllReceiptDataList()
}
