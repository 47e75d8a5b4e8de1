/*
 * Shows a list of goods orders passed in through the launching intent as JSON, with a loading view
 * on top and an ErrorLayout for the offline, parse-failure and empty cases. onCreate inflates the
 * binding, then initView wires the list, adapter, retry link and close button, then initData
 * parses the extras and hands the list to setData. The retry link runs initData again, so it
 * rereads the same intent extras each time. The loading view stays up for a minimum time before
 * setData hides it.
 */
package com.ralbetec.jalnoren.eshop.page.record

import android.graphics.Color
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralbetec.jalnoren.baseservice.template.BaseActivity
import com.ralbetec.jalnoren.eshop.R
import com.ralbetec.jalnoren.eshop.ShopManager
import com.ralbetec.jalnoren.eshop.databinding.ActivityTransactionRecordsBinding
import com.ralbetec.jalnoren.eshop.page.record.adapter.BaseAdapter
import com.ralbetec.jalnoren.eshop.page.record.bean.GoodsOrderBean
import com.ralbetec.jalnoren.eshop.page.shop.view.ErrorLayout
import com.ralbetec.jalnoren.eshop.page.shop.view.LoadingLayout
import com.ralbetec.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.utils.ToastUtil
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoRelativeLayout

/**
 * 交易记录
 */
class TransactionRecordsActivity : BaseActivity() {
    lateinit var binding: ActivityTransactionRecordsBinding
    lateinit var mAdapter: BaseAdapter<GoodsOrderBean>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionRecordsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    private fun initView() {
        LayoutUtil.setViewPadding(findViewById<RecyclerView>(R.id.goods_list), 0f, 40f, 0f, 40f)
        // On the international build the title bar gets a different background drawable, and a PC
        // launch later overrides it again with a plain color in refreshUi.
        if (ShopManager.isInternationalApp()) {
            findViewById<AutoRelativeLayout>(R.id.title_background).setBackgroundResource(R.drawable.eshop_shape_title)
        }
        findViewById<RecyclerView>(R.id.goods_list).layoutManager = LinearLayoutManager(this)
        mAdapter = object : BaseAdapter<GoodsOrderBean>(R.layout.layout_transaction_records) {
        }
        findViewById<RecyclerView>(R.id.goods_list).adapter = mAdapter
        findViewById<ErrorLayout>(R.id.layout_error).setOnRetry { initData() }
        findViewById<AutoRelativeLayout>(R.id.button_close).setOnClickListener { finish() }
    }

    private fun initData() {
        // With no network nothing is parsed: the spinner is hidden and the no-network state with
        // its retry link is shown.
        if (!NetUtil.isNetActive()) {
            ToastUtil.showToastShort(R.string.eshop_retry_net)
            findViewById<LoadingLayout>(R.id.layout_loading).hideLoading()
            findViewById<ErrorLayout>(R.id.layout_error).showNoNet()
            return
        }
        // Captured before the loading view appears, so setData can measure how long parsing took.
        val time = System.currentTimeMillis()
        findViewById<LoadingLayout>(R.id.layout_loading).showLoading()
        findViewById<ErrorLayout>(R.id.layout_error).hideLayout()
        try {
            val json = intent.getStringExtra("json")
            val isFromPc = intent.getBooleanExtra("isFromPc", false)

            val goodsOrderList = ArrayList<GoodsOrderBean>()
            // A null or blank extra yields an empty list, which setData turns into the empty
            // state. Each map entry becomes one order, e.g. {"k":["a","b"]} gives
            // GoodsOrderBean("k", ["a","b"]). Malformed JSON throws and lands in the catch below.
            if (!json.isNullOrBlank()) {
                val type = object : TypeToken<Map<String, List<String>>>() {}.type
                val map = Gson().fromJson<Map<String, List<String>>>(json, type)
                for ((key, value) in map) {
                    goodsOrderList.add(GoodsOrderBean(key, value))
                }
            }
            // refreshUi runs before setData so that reSizeUi has already switched the
            // ErrorLayout's empty icon by the time showEmpty is called.
            if (isFromPc) {
                refreshUi()
            }
            setData(goodsOrderList, time)
        } catch (e: Exception) {
            e.printStackTrace()
            findViewById<LoadingLayout>(R.id.layout_loading).hideLoading()
            findViewById<ErrorLayout>(R.id.layout_error).showNoNet()
        }
    }

    private fun refreshUi() {
        // Any failure while restyling is swallowed, so a PC launch still goes on to show its data.
        try {
            binding.titleBackground.setBackgroundColor(Color.parseColor("#27B1F1"))
            binding.layoutError.reSizeUi()
        } catch (e: Exception) {
        }

    }

    private fun setData(goodsOrderList: List<GoodsOrderBean>, time: Long) {
        try {
            // The empty state does not hide the loading view itself; that still happens only
            // through the delayed post below.
            if (goodsOrderList.isEmpty()) {
                findViewById<ErrorLayout>(R.id.layout_error).showEmpty()
            } else {
                mAdapter.setData(goodsOrderList)
            }
            // Keep the loading view visible for at least 800 ms
            val waitTime: Long = 800 - (System.currentTimeMillis() - time)
            // If parsing took 300 ms, the hide is posted 500 ms later. If it took more than 800
            // ms, the delay is negative and Handler treats it as zero, so the view hides at once.
            findViewById<LoadingLayout>(R.id.layout_loading).postDelayed({
                findViewById<LoadingLayout>(R.id.layout_loading).hideLoading()
            }, waitTime)
        } catch (e: Exception) {
            e.printStackTrace()
            findViewById<LoadingLayout>(R.id.layout_loading).hideLoading()
            findViewById<ErrorLayout>(R.id.layout_error).showNoNet()
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so the fade pair replaces the default exit transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun registerOrientationEventListener() = true

    override fun onNotchUpdate(left: Int, top: Int, right: Int, bottom: Int) {
        super.onNotchUpdate(left, top, right, bottom)
        // Shifts the close button right by the left inset so that a left-side cutout does not
        // cover it.
        findViewById<AutoRelativeLayout>(R.id.button_close).translationX = left.toFloat()
    }
}
