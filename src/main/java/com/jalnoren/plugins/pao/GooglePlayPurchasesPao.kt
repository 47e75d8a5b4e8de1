package com.jalnoren.plugins.pao

import com.android.billingclient.api.BillingStandIn
import com.jalnoren.bean.OwnPurchaseBean
import com.jalnoren.bean.SkuDetailBean
import com.jalnoren.managers.JalnorenPayManager
import com.jalnoren.managers.QueryPurchasesAsyncListener
import com.jalnoren.managers.paymethod.PayMethodData
import com.ralbetec.jalnoren.subscribe.helper.SubscribeManager2
import rx.Observer

/** The app's Google Play purchases: what the user owns, the store's prices, and the purchase. */
object GooglePlayPurchasesPao {

    private const val SKU_REMOVE_ADS = "remove_ads"
    private val UNLOCK_ALL_SKUS = listOf("unlock_all", "unlock_all2", "unlock_all3")

    /** No ads: the user bought the removal of ads or unlocked everything. */
    fun isAllow(): Boolean = owns(SKU_REMOVE_ADS) || isUnlockAll()

    fun isUnlockAllSku(sku: String): Boolean = sku in UNLOCK_ALL_SKUS

    fun isUnlockAll(): Boolean = BillingStandIn.queryOwnedSkus().any { isUnlockAllSku(it) }

    /** The user holds one of the subscriptions of the subscribe page. */
    fun isSubscribeVip(): Boolean =
        BillingStandIn.queryOwnedSkus().any { it in SubscribeManager2.SKUS }

    fun queryPurchases(): List<OwnPurchaseBean> =
        BillingStandIn.queryOwnedSkus().map { OwnPurchaseBean(it, null) }

    fun queryPurchasesAsync(listener: QueryPurchasesAsyncListener) {
        Thread { listener.invoke(queryPurchases()) }.start()
    }

    fun getSkuDetails(skus: List<String>?, observer: Observer<List<SkuDetailBean>>) {
        val details = BillingStandIn.queryProducts(skus).map { SkuDetailBean(it[0], it[1]) }
        observer.onNext(details)
        observer.onCompleted()
    }

    /** Buys the product; the observer gets the purchase type of the config, or the failure. */
    fun pay(data: PayMethodData, observer: Observer<String>) {
        BillingStandIn.launchPurchase(data.sku) { purchased, _, error ->
            if (purchased) {
                observer.onNext(JalnorenPayManager.getPurchaseType())
                observer.onCompleted()
            } else {
                observer.onError(IllegalStateException("purchase of ${data.sku} failed: $error"))
            }
        }
    }

    private fun owns(sku: String): Boolean = sku in BillingStandIn.queryOwnedSkus()
}
