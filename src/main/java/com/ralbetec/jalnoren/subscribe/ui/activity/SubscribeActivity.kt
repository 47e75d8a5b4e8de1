package com.ralbetec.jalnoren.subscribe.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnoren.managers.paymethod.PayMethodData
import com.jalnoren.plugins.pao.GooglePlayPurchasesPao
import com.jalnoren.utils.BBCommonHelp
import com.jalnoren.utils.ToastUtil
import com.ralbetec.jalnoren.baseservice.template.BaseActivity
import com.ralbetec.jalnoren.overseas.account.base.AccountManager
import com.ralbetec.jalnoren.subscribe.R
import com.ralbetec.jalnoren.subscribe.base.bean.SubscribeEventBean
import com.ralbetec.jalnoren.subscribe.base.bean.SubscribeSourceRouteBean
import com.ralbetec.jalnoren.subscribe.bean.SubscribePayBean
import kotlinx.coroutines.launch
import rx.Observer

/** The subscribe page: the subscriptions with their store prices; a tap buys one after the parental check. */
class SubscribeActivity : BaseActivity() {

    companion object {
        private const val EXTRA_SOURCE = "source"

        fun start(activity: Activity, sourceRouteBean: SubscribeSourceRouteBean) {
            val intent = Intent(activity, SubscribeActivity::class.java)
            intent.putExtra(EXTRA_SOURCE, sourceRouteBean.getLocation())
            activity.startActivity(intent)
        }
    }

    var productAdapter: SubscribeProductAdapter? = null
    private lateinit var priceText: TextView
    private var source = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.subs_activity_subscribe)
        source = intent.getStringExtra(EXTRA_SOURCE) ?: ""
        priceText = findViewById(R.id.tv_price)
        findViewById<View>(R.id.iv_close).setOnClickListener { finish() }
        productAdapter = SubscribeProductAdapter { payBean ->
            PayResultAction(this, SubscribeEventBean(source), payBean).invoke()
        }
        val productList = findViewById<RecyclerView>(R.id.rv_products)
        productList.layoutManager = LinearLayoutManager(this)
        productList.adapter = productAdapter
        InitManagerAction.invoke()
        lifecycleScope.launch {
            subscribeTimeoutCoroutine(AccountManager.data.isLogin, ProductsLoadedHandler(this@SubscribeActivity), this@SubscribeActivity)
        }
    }

    fun refreshPriceText() {
        priceText.text = productAdapter?.data?.joinToString("\n") { "${it.sku}: ${it.price}" }
    }

    fun startPurchase(eventBean: SubscribeEventBean, payBean: SubscribePayBean) {
        BBCommonHelp.showVerify(this, {
            GooglePlayPurchasesPao.pay(PayMethodData.createPurchasingData(payBean.sku), object : Observer<String> {
                override fun onNext(purchaseType: String) {
                    ToastUtil.showToastShort(R.string.bb_common_purchase_success)
                    finish()
                }

                override fun onError(e: Throwable?) {
                    ToastUtil.showToastShort(R.string.bb_common_purchase_fail)
                }

                override fun onCompleted() {
                }
            })
        }, null) { it.setTitleKind(1) }
    }
}
