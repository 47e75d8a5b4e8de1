package com.ralbetec.jalnoren.pc.overseas.fragment

/**
 * @Desc 已购订单相关信息
 */
data class PurchasedOrderBean(
    val orderID: String,
    val receiptData: String
)
