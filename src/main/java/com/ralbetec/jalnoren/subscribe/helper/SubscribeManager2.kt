package com.ralbetec.jalnoren.subscribe.helper

import com.jalnoren.bean.SkuDetailBean
import com.jalnoren.plugins.pao.GooglePlayPurchasesPao
import com.ralbetec.jalnoren.subscribe.bean.SubscribePayBean
import rx.Observer

/** The subscriptions of the subscribe page: their prices from the store and the user's status. */
object SubscribeManager2 {

    /** Skus of the subscriptions. */
    val SKUS = listOf("subscribe_month", "subscribe_year")

    private var products: List<SubscribePayBean> = emptyList()

    fun init() {
        products = emptyList()
    }

    fun getProductList(): List<SubscribePayBean> = products

    /**
     * Asks the store for the subscriptions' prices; the callback gets whether any was found.
     * hasUserId tells whether a logged-in account asks (the store answers the same either way).
     */
    fun querySubscribeStatus(hasUserId: Boolean?, callback: (Boolean) -> Unit) {
        GooglePlayPurchasesPao.getSkuDetails(SKUS, object : Observer<List<SkuDetailBean>> {
            override fun onNext(details: List<SkuDetailBean>?) {
                products = details.orEmpty().map { SubscribePayBean(it.sku, it.price) }
                callback(products.isNotEmpty())
            }

            override fun onError(e: Throwable?) {
                callback(false)
            }

            override fun onCompleted() {
            }
        })
    }
}
