package com.jalnoren.plugin.shop.manager

/** Which goods the purchase records page lists. */
object ShopRecordsConfig {
    /** Null: the records of every goods. */
    fun getRecordsGoodsId(): String? = null
}
