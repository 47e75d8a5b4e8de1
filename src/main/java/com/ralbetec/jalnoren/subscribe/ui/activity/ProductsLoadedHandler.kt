/*
 * Callback for a nullable status flag: only true pulls SubscribeManager2's product list, and a
 * non-empty list is pushed into the activity's adapter before the price text refreshes.
 */
package com.ralbetec.jalnoren.subscribe.ui.activity

import com.ralbetec.jalnoren.subscribe.helper.SubscribeManager2

/**
 * 商品加载完成处理器
 * 状态为 true 且商品列表不为空时，刷新商品列表和价格文本
 */
internal class ProductsLoadedHandler(
    private val activity: SubscribeActivity
) : (Boolean?) -> Unit {
    override fun invoke(isInit: Boolean?) {
        onStatusChanged(isInit)
    }

    fun onStatusChanged(isInit: Boolean?) {
        if (isInit == true) {
            val subscribeProductBeans = SubscribeManager2.getProductList()
            if (subscribeProductBeans.isNotEmpty()) {
                // A null adapter skips this silently, yet the price text still refreshes.
                activity.productAdapter?.setNewData(subscribeProductBeans)
                activity.refreshPriceText()
            }
        }
    }
}
