package com.ralbetec.jalnoren.eshop

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.ralbetec.jalnoren.eshop.bean.EshopConfigBean
import com.ralbetec.jalnoren.eshop.page.record.TransactionRecordsActivity
import com.ralbetec.jalnoren.eshop.page.shop.ShopActivity

/** The eshop: the app's shop pages and the purchase records page. */
object ShopManager {

    var callback: ShopCallback? = null
        private set

    /** The shop page that is open, which refreshData reloads. */
    internal var shopPage: ShopActivity? = null

    /** The goods the shop pages were last opened with. */
    var currentConfig: EshopConfigBean? = null
        private set

    fun setCallback(callback: ShopCallback) {
        this.callback = callback
    }

    /** This is the international app (Google Play), with its own title style. */
    fun isInternationalApp(): Boolean = true

    /** Reloads the open shop page: all its goods, whatever the tag. */
    fun refreshData(refreshTag: String) {
        shopPage?.let { page -> page.runOnUiThread { page.loadData() } }
    }

    /** The shop page with the goods of the config. */
    fun openShopActivity(activity: Activity?, config: EshopConfigBean?) {
        openShop(activity, config, false)
    }

    /** The shop page on the one goods of the config. */
    fun openShopDetailActivity(activity: Activity?, config: EshopConfigBean?) {
        openShop(activity, config, true)
    }

    private fun openShop(activity: Activity?, config: EshopConfigBean?, detail: Boolean) {
        currentConfig = config
        activity?.startActivity(Intent(activity, ShopActivity::class.java).putExtra(ShopActivity.EXTRA_DETAIL, detail))
    }

    /** The purchase records of the goods (all goods when goodsId is null). */
    fun openShopRecordsActivity(activity: Activity?, goodsId: String?, isFromPc: Boolean) {
        if (activity == null) {
            return
        }
        val orders = callback?.getOrders(goodsId) ?: emptyMap()
        val intent = Intent(activity, TransactionRecordsActivity::class.java)
        intent.putExtra("json", Gson().toJson(orders))
        intent.putExtra("isFromPc", isFromPc)
        activity.startActivity(intent)
    }
}
