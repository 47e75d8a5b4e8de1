package com.jalnoren.managers.paymethod

import com.jalnoren.base.BasePlugin
import com.jalnoren.bean.OwnPurchaseBean
import com.jalnoren.bean.SkuDetailBean
import com.jalnoren.managers.QueryPurchasesAsyncListener
import com.jalnoren.plugins.interfaces.IPay
import com.jalnoren.plugins.pao.GooglePlayPurchasesPao
import rx.Observer

/** The game's pay module ("GamePay"): pays through Google Play. */
class GooglePlayPayMethod : BasePlugin(), IPay {

    override fun queryPurchasesAsync(listener: QueryPurchasesAsyncListener) =
        GooglePlayPurchasesPao.queryPurchasesAsync(listener)

    override fun getSkuDetails(products: List<String>?, observer: Observer<List<SkuDetailBean>>) =
        GooglePlayPurchasesPao.getSkuDetails(products, observer)

    override fun pay(data: PayMethodData, listener: Observer<String>) =
        GooglePlayPurchasesPao.pay(data, listener)

    override fun createPayMethodData(id: String): PayMethodData = PayMethodData.createPurchasingData(id)

    override fun queryPurchases(): List<OwnPurchaseBean> = GooglePlayPurchasesPao.queryPurchases()
}
