package com.jalnoren.plugin.shop.impl

import com.jalnoren.plugin.shop.manager.ShopPurchaseManager
import com.jalnoren.utils.UIUtil
import com.ralbetec.jalnoren.eshop.ShopCallback
import com.ralbetec.jalnoren.eshop.R

/** The app's answers to the eshop: its messages and the user's bought goods. */
object ShopMessages : ShopCallback {

    override fun getNetErrorMessage(): String = UIUtil.getString(R.string.shop_net_error_message)

    override fun getOrders(goodsId: String?): Map<String, List<String>> {
        val orders = LinkedHashMap<String, List<String>>()
        ShopPurchaseManager.getInstance().refreshPurchases()
        for (purchase in ShopPurchaseManager.getInstance().alreadyPayList) {
            if (goodsId == null || goodsId == purchase.sku) {
                orders[purchase.name ?: purchase.sku] = purchase.moduleIDList.orEmpty()
            }
        }
        return orders
    }
}
