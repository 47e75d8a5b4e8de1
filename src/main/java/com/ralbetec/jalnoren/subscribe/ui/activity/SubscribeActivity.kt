package com.ralbetec.jalnoren.subscribe.ui.activity

import android.app.Activity
import android.app.Dialog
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
import com.ralbetec.jalnoren.baseservice.template.BaseActivity
import com.ralbetec.jalnoren.overseas.account.base.AccountManager
import com.ralbetec.jalnoren.subscribe.R
import com.ralbetec.jalnoren.subscribe.base.bean.SubscribeEventBean
import com.ralbetec.jalnoren.subscribe.base.bean.SubscribeSourceRouteBean
import com.ralbetec.jalnoren.subscribe.bean.SubscribePayBean
import com.ralbetec.jalnoren.subscribe.databinding.SubsLayoutDialogSubscribeResultBinding
import com.ralbetec.jalnoren.subscribe.databinding.SubsLayoutStubSubscribeResultNormalBinding
import com.ralbetec.jalnoren.subscribe.databinding.SubsLayoutStubSubscribeResultWideBinding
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
        val retry = PayRetryAction(this, eventBean, payBean)
        BBCommonHelp.showVerify(this, {
            GooglePlayPurchasesPao.pay(PayMethodData.createPurchasingData(payBean.sku), object : Observer<String> {
                override fun onNext(purchaseType: String) {
                    showResult(true, retry)
                }

                override fun onError(e: Throwable?) {
                    showResult(false, retry)
                }

                override fun onCompleted() {
                }
            })
        }, null) { it.setTitleKind(1) }
    }

    /** The result dialog (its wide form on a screen wider than 16:9): a success closes the page, a failure offers a retry. */
    private fun showResult(success: Boolean, retry: PayRetryAction) {
        val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        val binding = SubsLayoutDialogSubscribeResultBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        val size = resources.displayMetrics
        val content = if (maxOf(size.widthPixels, size.heightPixels) * 9 > minOf(size.widthPixels, size.heightPixels) * 16) {
            SubsLayoutStubSubscribeResultWideBinding.bind(binding.stubW.inflate()).apply {
                tvNextTime.setText(R.string.subs_next_time)
                tvNextTime.visibility = if (success) View.GONE else View.VISIBLE
                tvNextTime.setOnClickListener { dialog.dismiss() }
            }.root
        } else {
            SubsLayoutStubSubscribeResultNormalBinding.bind(binding.stubN.inflate()).apply {
                ivClose.setOnClickListener { dialog.dismiss() }
            }.root
        }
        content.findViewById<View>(R.id.ivTop).visibility = if (success) View.GONE else View.VISIBLE
        content.findViewById<View>(R.id.iv_top_success).visibility = if (success) View.VISIBLE else View.GONE
        content.findViewById<TextView>(R.id.tv_title).setText(if (success) R.string.bb_common_purchase_success else R.string.bb_common_purchase_fail)
        content.findViewById<TextView>(R.id.tv_btn).setText(if (success) R.string.subs_result_ok else R.string.subs_result_retry)
        content.findViewById<View>(R.id.rl_btn).setOnClickListener {
            dialog.dismiss()
            if (success) finish() else retry()
        }
        dialog.show()
    }
}
