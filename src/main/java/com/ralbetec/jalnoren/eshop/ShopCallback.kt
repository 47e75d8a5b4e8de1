package com.ralbetec.jalnoren.eshop

import android.app.Activity
import com.ralbetec.jalnoren.eshop.bean.ShopGoodsBean

/** What the eshop asks of the app: its messages, the user's orders, the goods and their purchase. */
interface ShopCallback {
    fun getNetErrorMessage(): String

    /** Orders by goods name: each with the items it holds; goodsId null gives all goods. */
    fun getOrders(goodsId: String?): Map<String, List<String>>

    /** The goods of goodsId or of moduleId (all goods when both are empty); null when they could not be loaded. */
    fun loadGoods(goodsId: String?, moduleId: String?, result: (List<ShopGoodsBean>?) -> Unit)

    /** Buys the goods after the parental check; result tells whether it was bought. */
    fun buy(activity: Activity, sku: String, result: (Boolean) -> Unit)
}
