package com.jalnoren.plugin.shop.impl

import android.app.Activity
import com.jalnoren.managers.JalnorenPayManager
import com.jalnoren.plugin.shop.manager.ShopPurchaseManager
import com.jalnoren.utils.BBCommonHelp
import com.jalnoren.utils.UIUtil
import com.ralbetec.android.account.base.bean.InAppGoodsInfo
import com.ralbetec.android.account.base.interfaces.callback.IGetInAppGoodsCallback
import com.ralbetec.android.account.ordercenter.mvp.persent.InAppPurchaseModelPresenter
import com.ralbetec.jalnoren.eshop.ShopCallback
import com.ralbetec.jalnoren.eshop.R
import com.ralbetec.jalnoren.eshop.bean.ShopGoodsBean
import com.ralbetec.jalnoren.network.bean.ErrorEntity

/** The app's answers to the eshop: its messages, the user's bought goods, the goods and their purchase. */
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

    /** The in-app goods of the account's pay server, with the store prices and the owned state. */
    override fun loadGoods(goodsId: String?, moduleId: String?, result: (List<ShopGoodsBean>?) -> Unit) {
        InAppPurchaseModelPresenter(null).getInAppGoods(object : IGetInAppGoodsCallback {
            override fun onGetInAppGoodsSuccess(list: List<InAppGoodsInfo>?) {
                val all = goodsId.isNullOrEmpty() && moduleId.isNullOrEmpty()
                val goods = list.orEmpty().filter {
                    it.inAppProductID != null &&
                        (all || it.goodsID?.toString() == goodsId || it.moduleIDList.orEmpty().contains(moduleId))
                }
                val manager = ShopPurchaseManager.getInstance()
                manager.refreshPurchases()
                val owned = manager.alreadyPayList.map { it.sku }
                manager.querySkuDetail(goods.map { it.inAppProductID }) { details ->
                    result(goods.map { good ->
                        ShopGoodsBean(good.inAppProductID, good.goodsName,
                            details.find { it.sku == good.inAppProductID }?.price, good.inAppProductID in owned)
                    })
                }
            }

            override fun fail(error: ErrorEntity?) = result(null)

            override fun showLoadingDialog() {}

            override fun hideLoadingDialog() {}

            override fun reLogin() {}

            override fun showToast(message: String?) {}

            override fun onAfter() {}

            override fun needSmsCodeCheckLogin() {}
        })
    }

    /** After the parental check, the pay manager buys it (and tells the game). */
    override fun buy(activity: Activity, sku: String, result: (Boolean) -> Unit) {
        BBCommonHelp.showVerify(activity, {
            JalnorenPayManager.pay(JalnorenPayManager.createPayMethodData(sku) ?: return@showVerify result(false), result)
        }, null) { it.setTitleKind(1) }
    }
}
