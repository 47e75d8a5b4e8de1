package com.jalnoren.plugins.interfaces

import com.jalnoren.bean.OwnPurchaseBean
import com.jalnoren.bean.SkuDetailBean
import com.jalnoren.managers.QueryPurchasesAsyncListener
import com.jalnoren.managers.paymethod.PayMethodData
import rx.Observer

/** The game's pay module ("GamePay"). */
interface IPay {
    fun queryPurchasesAsync(listener: QueryPurchasesAsyncListener)
    fun getSkuDetails(products: List<String>?, observer: Observer<List<SkuDetailBean>>)
    fun pay(data: PayMethodData, listener: Observer<String>)
    fun createPayMethodData(id: String): PayMethodData?
    fun queryPurchases(): List<OwnPurchaseBean>
}
