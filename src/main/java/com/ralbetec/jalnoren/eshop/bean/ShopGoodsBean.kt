package com.ralbetec.jalnoren.eshop.bean

/** A goods of the shop page: its store sku, name and price, and whether the user owns it. */
data class ShopGoodsBean(val sku: String, val name: String?, val price: String?, val owned: Boolean)
