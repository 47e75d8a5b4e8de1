package com.ralbetec.jalnoren.eshop.page.shop

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ralbetec.jalnoren.baseservice.template.BaseActivity
import com.ralbetec.jalnoren.eshop.R
import com.ralbetec.jalnoren.eshop.ShopManager
import com.ralbetec.jalnoren.eshop.bean.ShopGoodsBean
import com.ralbetec.jalnoren.eshop.page.shop.view.ErrorLayout
import com.ralbetec.jalnoren.eshop.page.shop.view.LoadingLayout
import com.ralbetec.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.utils.ToastUtil

/**
 * 商城: the goods of ShopManager's config with their prices and owned state; a buy goes through
 * the app's callback (parental check, then the pay manager).
 */
class ShopActivity : BaseActivity() {

    companion object {
        /** Only the config's goodsId, not the goods of its module. */
        const val EXTRA_DETAIL = "detail"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.eshop_activity_shop)
        findViewById<View>(R.id.button_close).setOnClickListener { finish() }
        findViewById<ErrorLayout>(R.id.layout_error).setOnRetry { loadData() }
        ShopManager.shopPage = this
        loadData()
    }

    override fun onDestroy() {
        if (ShopManager.shopPage === this) {
            ShopManager.shopPage = null
        }
        super.onDestroy()
    }

    fun loadData() {
        val loading = findViewById<LoadingLayout>(R.id.layout_loading)
        val error = findViewById<ErrorLayout>(R.id.layout_error)
        if (!NetUtil.isNetActive()) {
            ToastUtil.showToastShort(R.string.eshop_retry_net)
            loading.hideLoading()
            error.showNoNet()
            return
        }
        loading.showLoading()
        error.hideLayout()
        val config = ShopManager.currentConfig
        val moduleId = if (intent.getBooleanExtra(EXTRA_DETAIL, false)) null else config?.moduleId
        ShopManager.callback?.loadGoods(config?.goodsId, moduleId) { goods ->
            loading.hideLoading()
            showGoods(goods.orEmpty())
            if (goods.isNullOrEmpty()) {
                error.showNoNet()
            }
        }
    }

    private fun showGoods(goods: List<ShopGoodsBean>) {
        val list = findViewById<LinearLayout>(R.id.goods_list)
        list.removeAllViews()
        for (good in goods) {
            val row = layoutInflater.inflate(R.layout.eshop_item_goods, list, false)
            row.findViewById<TextView>(R.id.goods_name).text = good.name ?: good.sku
            row.findViewById<TextView>(R.id.goods_price).text = good.price
            val buy = row.findViewById<TextView>(R.id.goods_buy)
            buy.setText(if (good.owned) R.string.eshop_owned else R.string.eshop_buy)
            buy.isEnabled = !good.owned
            buy.setOnClickListener {
                ShopManager.callback?.buy(this, good.sku) { bought ->
                    if (bought) loadData() else ToastUtil.showToastShort(R.string.bb_common_purchase_fail)
                }
            }
            list.addView(row)
        }
    }
}
