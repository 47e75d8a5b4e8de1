package com.ralbetec.jalnoren.subscribe.bean

/** One subscription offered on the subscribe page: its sku and store price. */
class SubscribePayBean(val sku: String, val price: String?)
