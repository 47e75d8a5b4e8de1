/*
 * Runs a waterfall over ad adapters built from config items. refreshAdConfigs builds the ordered
 * adapter list and starts a pass; each load failure moves to the next adapter until one loads or
 * the list runs out. loadingIndex is the shared state that says whether a pass is running and
 * which adapter it is on, with -1 meaning idle. createBannerView returns a StandardBanner at once.
 * If no ad is ready, it keeps that banner in currentBanner so the load callback can bind an
 * adapter to it when an ad arrives.
 */
package com.jalnoren.plugin.bannermanager.common

import android.view.View
import com.jalnoren.app.App
import com.jalnoren.bean.AdConfigItemBean
import com.jalnoren.plugin.bannermanager.advertiser.adapter.AdmobAdapter
import com.jalnoren.plugin.bannermanager.advertiser.proxy.AdmobProxy
import com.jalnoren.plugin.bannermanager.base.BaseAdvertiserAdapter
import com.jalnoren.plugin.bannermanager.base.BaseAdvertiserProxy
import com.jalnoren.plugin.bannermanager.listeners.BBAdListener
import com.jalnoren.plugin.bannermanager.view.StandardBanner
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.UIUtil

/**
 * @desc   : Banner管理工具类
 */
object BannerHelper {

    private const val TAG: String = "BannerManager"

    /**
     * A banner handed out before any ad was ready. It is cleared once an adapter is bound to it or
     * the ad is closed.
     */
    private var currentBanner: StandardBanner? = null
    /**
     * Holds -1 when no pass runs; otherwise it is the position in advertiserAdapterList being
     * tried. The callbacks move it forward or reset it.
     */
    private var loadingIndex: Int = -1
    /**
     * Keeps the order of the config list, which sets the waterfall priority.
     */
    private val advertiserAdapterList: ArrayList<BaseAdvertiserAdapter> = ArrayList()

    /**
     * 完成加载
     */
    private fun finishLoading() {
        BBLogUtil.baAd("$TAG:广告加载结束")
        // Resetting to -1 lets the next startLoad begin again from the first adapter.
        loadingIndex = -1
    }

    /**
     * 开始加载广告
     */
    fun startLoad() {
        // 如果没有初始化或初始化异常或没有广告可以加载，会走这步
        if (advertiserAdapterList.isEmpty()) {
            BBLogUtil.baAd("$TAG:广告加载异常，广告处理未完成")
            return
        }
        // 已有广告加载中
        if (loadingIndex != -1) {
            BBLogUtil.baAd("$TAG:广告正在加载中，位置:${loadingIndex}")
            return
        }
        BBLogUtil.baAd("$TAG:广告开始加载，位置:${loadingIndex}")
        loadAdByIndex()
    }

    /**
     * 通过位置加载广告
     */
    private fun loadAdByIndex() {
        // 已经是最后一个了，说明全部加载完成，可能没有加载到
        if (loadingIndex >= advertiserAdapterList.size) {
            BBLogUtil.baAd("$TAG:广告加载越界，位置:${loadingIndex}")
            finishLoading()
            return
        }
        // 如果没有加载过广告
        if (loadingIndex < 0) {
            loadingIndex = 0
        }
        val advertiserAdapter: BaseAdvertiserAdapter = advertiserAdapterList[loadingIndex]
        // 如果已经加载好了
        if (advertiserAdapter.createBanner() != null) {
            BBLogUtil.baAd("$TAG:存在加载好广告，位置:${loadingIndex}")
            finishLoading()
            return
        }
        BBLogUtil.baAd("$TAG:单个广告开始加载，位置:${loadingIndex}")
        // The callback is attached before loadAd is posted, so results from the load reach this
        // class's listener.
        advertiserAdapter.startAd(createLoadAdCallback())
        UIUtil.postTaskSafely(Runnable { advertiserAdapter.loadAd() })
    }

    /**
     * 获取已经加载好的广告
     */
    fun getLoadedAdapter(): BaseAdvertiserAdapter? {
        // Returns the first adapter, in priority order, that has a ready banner. If there is none,
        // it calls startLoad, which does nothing while a pass is running, and returns null.
        for (advertiserAdapter: BaseAdvertiserAdapter in advertiserAdapterList) {
            // 如果已经加载好了则直接返回
            if (advertiserAdapter.createBanner() != null) {
                return advertiserAdapter
            }
        }
        startLoad()
        return null
    }

    /**
     * 刷新广告数据
     */
    fun refreshAdConfigs(adConfigAdBeans: List<AdConfigItemBean>?) {
        // Null or empty config keeps the current adapter list and starts no load.
        if (adConfigAdBeans == null || adConfigAdBeans.isEmpty()) {
            BBLogUtil.baAd("$TAG:广告数据为空")
            return
        }

        buildAdapters(adConfigAdBeans)
        startLoad()
    }

    /**
     * 创建Banner View
     */
    fun createBannerView(): View? {
        if (advertiserAdapterList.isEmpty()) {
            BBLogUtil.baAd("$TAG:广告数据为空")
            return null
        }
        var advertiserAdapter: BaseAdvertiserAdapter? = getLoadedAdapter()
        val standardBanner = StandardBanner(App.get(), advertiserAdapter, createLoadAdCallback())
        // With no ready adapter, the banner is built empty and remembered so onAdLoaded can bind
        // to it. With a ready adapter nothing waits, so currentBanner is cleared.
        currentBanner = standardBanner
        if (advertiserAdapter != null) {
            currentBanner = null
        }
        return standardBanner
    }

    /**
     * 创建加载广告回调
     */
    private fun createLoadAdCallback(): BBAdListener {
        return object : BBAdListener {

            /**
             * 广告请求
             */
            override fun onAdRequest(advertiserType: String?, unitId: String?) {
                BBLogUtil.baAd("$TAG($advertiserType):onAdRequest $unitId")
                AnalyticsUtil.reportRequest(advertiserType, unitId)
            }

            /**
             * 广告加载成功
             */
            override fun onAdLoaded(advertiserType: String?, unitId: String?) {
                BBLogUtil.baAd("$TAG($advertiserType):onAdLoaded $unitId")
                AnalyticsUtil.reportLoadSuccess(advertiserType, unitId)
                // The pass ends before binding, so a later startLoad is not blocked.
                finishLoading()
                if (currentBanner != null) {
                    // Binding runs as a posted task that re-reads the loaded adapter. It then
                    // clears currentBanner, so the waiting banner is bound only once.
                    UIUtil.postTaskSafely(Runnable {
                        getLoadedAdapter()?.also {
                            currentBanner?.bindAdapter(it)
                            currentBanner = null
                        }
                    })
                }
            }

            /**
             * 广告加载失败
             */
            override fun onAdFailedToLoad(advertiserType: String?, unitId: String, errorCode: String?) {
                BBLogUtil.baAd("$TAG($advertiserType):onAdFailedToLoad $unitId")
                AnalyticsUtil.reportLoadFailure(advertiserType, unitId, errorCode)
                // A failure moves the waterfall to the next adapter. Once past the end,
                // loadAdByIndex ends the pass.
                loadingIndex++
                loadAdByIndex()
            }

            /**
             * 广告被点击
             */
            override fun onAdClicked(advertiserType: String?, unitId: String?) {
                BBLogUtil.baAd("$TAG($advertiserType):onAdClicked $unitId")
                AnalyticsUtil.reportClick(advertiserType, unitId)
            }

            /**
             * 广告被关闭
             */
            override fun onAdClose(advertiserType: String?, unitId: String?) {
                BBLogUtil.baAd("$TAG($advertiserType):onAdClose $unitId")
                // A closed banner is dropped so that a later load does not bind to it.
                currentBanner = null
            }

            /**
             * 广告曝光
             */
            override fun onAdExplore(advertiserType: String?, unitId: String?, simpleLayoutStyle: String?) {
                BBLogUtil.baAd("$TAG($advertiserType):onAdExplore $unitId")
                AnalyticsUtil.reportExplore(advertiserType, unitId)
                AnalyticsUtil.reportBanner(advertiserType, unitId, simpleLayoutStyle)
            }
        }
    }

    /**
     * 创建广告代理方对象
     */
    private fun buildAdapters(adConfigItems: List<AdConfigItemBean>) {
        // The old list is replaced as a whole. Configs whose proxy is null or reports itself
        // unavailable are skipped.
        advertiserAdapterList.clear()
        for (i in adConfigItems.indices) {
            val baseAdvertiserProxy = createProxy(adConfigItems[i])
            if (baseAdvertiserProxy == null || !baseAdvertiserProxy.isAvailable()) {
                continue
            }
            createAdapter(baseAdvertiserProxy)?.also {
                advertiserAdapterList.add(it)
            }
        }
    }

    /**
     * 创建广告代理
     */
    private fun createProxy(adConfigItem: AdConfigItemBean): BaseAdvertiserProxy? {
        // Only advertiser type "8" maps to the Admob proxy. Any other type is logged and yields
        // null, so buildAdapters skips it.
        return when (val advertiserType: String?  = adConfigItem.advertiserType) {
            // Admob
            "8" -> AdmobProxy(adConfigItem)
            // 暂不支持
            else -> {
                BBLogUtil.baAd("$TAG 广告类型不支持:${adConfigItem.advertiserType}")
                null
            }
        }
    }

    /**
     * 创建广告适配器
     */
    private fun createAdapter(baseAdvertiserProxy: BaseAdvertiserProxy): BaseAdvertiserAdapter? {
        // Handles the same type as createProxy. An unmatched type returns null and the proxy is
        // dropped.
        return when (val advertiserType: String?  = baseAdvertiserProxy.adConfigItem.advertiserType) {
            // Admob
            "8" -> AdmobAdapter(baseAdvertiserProxy)
            else -> null
        }
    }

}
