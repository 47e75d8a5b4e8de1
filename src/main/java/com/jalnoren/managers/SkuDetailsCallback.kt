package com.jalnoren.managers

import com.jalnoren.bean.SkuDetailBean

/** Keeps the shop's products among the asked ones, for JalnorenPayManager.querySubscribePurchases. */
class SkuDetailsCallback(private val products: List<String>?) : (List<SkuDetailBean>) -> Unit {
    override fun invoke(details: List<SkuDetailBean>) {
        JalnorenPayManager.subscribePurchases =
            if (products == null) details else details.filter { it.sku in products }
    }
}
