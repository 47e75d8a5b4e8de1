/*
 * Purchase record whose productType defaults to 1 (IN_APP_UN_CONSUME) and whose channelType
 * defaults to GOOGLE.
 */
package com.ralbetec.jalnoren.overseas.account.base.bean

data class PurchasedBean(val name: String,
                         val sku: String,
                         @BBProductType val productType: Int = 1,
                         val purchaseToke: String = "",
                         val orderID: String? = null,
                         val receiptData: String = "",
                         @PayChannelType val channelType: Int = PayChannelType.GOOGLE) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isAutoRenewing = false
}
