package com.ralbetec.jalnoren.eshop

/** What the eshop asks of the app: its messages and the user's orders. */
interface ShopCallback {
    fun getNetErrorMessage(): String

    /** Orders by goods name: each with the items it holds; goodsId null gives all goods. */
    fun getOrders(goodsId: String?): Map<String, List<String>>
}
