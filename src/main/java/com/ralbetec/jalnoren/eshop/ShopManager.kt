package com.ralbetec.jalnoren.eshop

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.ralbetec.jalnoren.eshop.bean.EshopConfigBean
import com.ralbetec.jalnoren.eshop.page.record.TransactionRecordsActivity
import com.jalnoren.utils.BBLogUtil

/** The eshop: the app's shop pages and the purchase records page. */
object ShopManager {

    private var callback: ShopCallback? = null

    /** The goods the shop pages were last opened with. */
    var currentConfig: EshopConfigBean? = null
        private set

    fun setCallback(callback: ShopCallback) {
        this.callback = callback
    }

    /** This is the international app (Google Play), with its own title style. */
    fun isInternationalApp(): Boolean = true

    fun refreshData(refreshTag: String) {
        BBLogUtil.i("refresh $refreshTag", "ShopManager")
    }

    /** The shop page is not part of this program: the goods it would show are kept. */
    fun openShopActivity(activity: Activity?, config: EshopConfigBean?) {
        currentConfig = config
    }

    fun openShopDetailActivity(activity: Activity?, config: EshopConfigBean?) {
        currentConfig = config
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
