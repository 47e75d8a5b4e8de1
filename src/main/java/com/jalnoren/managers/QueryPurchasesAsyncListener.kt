package com.jalnoren.managers

import com.jalnoren.bean.OwnPurchaseBean
import com.jalnoren.utils.BBLogUtil

/** Receives the owned products once the store has been asked again. */
open class QueryPurchasesAsyncListener : (List<OwnPurchaseBean>) -> Unit {
    override fun invoke(purchases: List<OwnPurchaseBean>) {
        BBLogUtil.i("JalnorenPayManager", "owned products: " + purchases.joinToString { it.sku })
    }
}
