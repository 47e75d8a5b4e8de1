/*
 * Shows a purchase screen that sells ad removal, and optionally an unlock-all product, through
 * GooglePlayPurchasesPao, and also lets the user watch a rewarded video for temporary ad-free
 * time. Inflation picks one of two layouts, binds one shared click listener, caches the views that
 * updateViewState toggles, and queries SKU prices whose display is posted through HandlerUtil.
 * initView starts the RemoveAdsHelper countdown and subscribes to two RxBus tags, and every timer
 * end or bus event calls updateViewState again. finish() ends both subscriptions, the breathing
 * animation and the timer before the screen closes.
 */
package com.jalnoren.plugin.removeads.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.jalnoren.app.App
import com.jalnoren.base.BaseAppActivity
import com.jalnoren.bean.RemoveAdEntryConfigBean
import com.jalnoren.bean.RewardRxBean
import com.jalnoren.bean.SkuDetailBean
import com.jalnoren.helper.BBPayHelper
import com.jalnoren.managers.AnimationManager
import com.jalnoren.managers.JalnorenPayManager
import com.jalnoren.managers.paymethod.PayMethodData
import com.jalnoren.plugin.removeads.R
import com.jalnoren.plugin.removeads.databinding.LayoutRemoveAdsBinding
import com.jalnoren.plugin.removeads.databinding.LayoutRemoveAdsPurchaseAllBinding
import com.jalnoren.plugin.removeads.databinding.LayoutRemoveAdsPurchaseBinding
import com.jalnoren.plugin.removeads.help.RemoveAdsHelper
import com.jalnoren.plugin.removeads.manager.RemoveAdsManager
import com.jalnoren.plugins.ad.AdManager
import com.jalnoren.plugins.pao.GooglePlayPurchasesPao
import com.jalnoren.utils.BBCommonHelp
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.ClickUtils
import com.jalnoren.utils.ToastUtil
import com.jalnoren.utils.UIUtil
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundLinearLayout
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.subscribe.base.bean.SubscribeSourceRouteBean
import com.ralbetec.jalnoren.utils.HandlerUtil
import com.ralbetec.jalnoren.utils.RxBus
import com.superdo.magina.autolayout.AutoLayout
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoTextView
import jonathanfinerty.once.Once
import rx.Observer
import rx.Subscription

/**
 * Function:购买去广告kotlin
 */
class PurchaseActivity : BaseAppActivity() {

    /**
     * Holds the launcher and the click and margin helpers. The helpers are extensions on
     * PurchaseActivity, so they can read source and unlockAllSku and call finish() from inside the
     * companion.
     */
    companion object {
        /** 请求添加页面打开的来源 */
        private const val EXTRA_SOURCE = "source"

        /** 页面打开来源的 Intent 参数名 */
        val sourceValue: String
            get() = EXTRA_SOURCE

        /**
         * 打开 PurchaseActivity
         *
         * @param sourceRouteBean 获取跳转PurchaseActivity的来源地址
         */
        fun start(activity: Activity, sourceRouteBean: SubscribeSourceRouteBean) {
            val intent = Intent(activity, PurchaseActivity::class.java)
            // Only the route's location string is passed. initData reads it back under the same
            // key and uses an empty string when it is absent.
            intent.putExtra(sourceValue, sourceRouteBean.getLocation())
            activity.startActivity(intent)
        }

        /**
         * Handles clicks for the remove-ads-only layout. A single listener serves the close, buy
         * and watch-ad views, and view identity picks the branch, so any other view does nothing.
         */
        private fun PurchaseActivity.onPurchaseClick(
            view: View,
            purchaseBinding: LayoutRemoveAdsPurchaseBinding
        ) {
            //用户点击太快,导致onClick接连被触发,增加这个判断保证单位时间内onClick只执行一次
            if (ClickUtils.isFastDoubleClick(view)) return
            when (view) {
                purchaseBinding.ivClose -> {
                    finish()
                }

                purchaseBinding.layoutRemoveAds.tvBuy -> {
                    //增加点击购买统计逻辑
                    AnalysisManager.recordEvent(
                        "W33A7474F_D83C_444E_C7A4_BCA69C03260E",
                        "谷歌_${
                            BBHelper.getAppContext().getString(R.string.app_name)
                        }",
                        source
                    )
                    // An owner of the no-ad entitlement gets the unlocked toast instead of a
                    // second purchase flow. The buy event above is still recorded first.
                    if (BBPayHelper.isNoAd()) {
                        //没有广告了，提示已经解锁
                        ToastUtil.showToastShort(
                            UIUtil.getString(
                                R.string.removeads_unlocked
                            )
                        )
                        return
                    }
                    // The pay call is inside the lambda handed to showVerify, so a purchase starts
                    // only if showVerify invokes it. This layout sets title kind 1, while the
                    // unlock-all layout passes 9.
                    BBCommonHelp.showVerify(
                        this,
                        {
                            // Each purchase gets a new PurchaseToastObserver, which toasts the
                            // outcome and closes this screen on success.
                            GooglePlayPurchasesPao.pay(
                                PayMethodData.createPurchasingData(
                                    "remove_ads"
                                ), PurchaseToastObserver(
                                    this
                                )
                            )
                        },
                        null
                    ) { data -> data.setTitleKind(1) }
                }

                // Watch-ad clicks pass this fast-click check and then the separate 800 ms check in
                // onWatchAdClicked.
                purchaseBinding.layoutRemoveAds.tvWatchAd -> {
                    //点击去看广告
                    onWatchAdClicked()
                }
            }
        }

        /**
         * Handles clicks for the unlock-all layout and adds the tvBuyAll branch. Unlike
         * onPurchaseClick, it reuses the one PurchaseResultObserver created at inflation for both
         * purchase buttons.
         */
        private fun PurchaseActivity.onUnlockAllClick(
            view: View,
            binding: LayoutRemoveAdsPurchaseAllBinding,
            payListener: PurchaseResultObserver
        ) {
            //用户点击太快,导致onClick接连被触发,增加这个判断保证单位时间内onClick只执行一次
            if (ClickUtils.isFastDoubleClick(view)) {
                return
            }

            when (view) {
                binding.ivClose -> {
                    finish()
                }

                binding.layoutRemoveAds.tvBuy -> {
                    //增加点击购买统计逻辑
                    AnalysisManager.recordEvent(
                        "W33A7474F_D83C_444E_C7A4_BCA69C03260E",
                        "谷歌_${BBHelper.getAppContext().getString(R.string.app_name)}",
                        source
                    )
                    if (BBPayHelper.isNoAd()) {
                        ToastUtil.showToastShort(
                            UIUtil.getString(
                                R.string.removeads_unlocked
                            )
                        )
                        return
                    }
                    BBCommonHelp.showVerify(
                        this,
                        {
                            GooglePlayPurchasesPao.pay(
                                PayMethodData.createPurchasingData(
                                    "remove_ads"
                                ), payListener
                            )
                        },
                        null
                    ) { data -> data.setTitleKind(9) }
                }

                binding.tvBuyAll -> {
                    //增加点击购买统计逻辑
                    AnalysisManager.recordEvent(
                        "MD575B0D2_55D9_D7DE_4D03_9DCBC1D04577",
                        "谷歌_${BBHelper.getAppContext().getString(R.string.app_name)}",
                        source
                    )
                    // This button checks the unlock-all entitlement, not the no-ad one, so a user
                    // who bought only remove_ads can still buy it.
                    if (BBPayHelper.isUnlockAll()) {
                        ToastUtil.showToastShort(
                            UIUtil.getString(
                                R.string.removeads_unlocked
                            )
                        )
                        return
                    }
                    BBCommonHelp.showVerify(
                        this,
                        {
                            // unlockAllSku starts as unlock_all and is replaced by whichever
                            // variant the SKU query returns, so a click before the query answers
                            // buys the default SKU.
                            GooglePlayPurchasesPao.pay(
                                PayMethodData.createPurchasingData(unlockAllSku),
                                payListener
                            )
                        },
                        null
                    ) { data -> data.setTitleKind(9) }
                }

                binding.layoutRemoveAds.tvWatchAd -> {
                    onWatchAdClicked()
                }
            }
        }

        /**
         * post delays the work until the view has been measured, so adjustMarginIfWide reads a
         * real measuredWidth. A null view is skipped.
         */
        private fun PurchaseActivity.postMarginAdjust(view: View?) {
            view?.post { adjustMarginIfWide(view) }
        }

        /**
         * Applies negative margins to a view wider than 126 layout units. For a unit size of 2 the
         * limit is 252 px, so a 300 px view gets top margin -94 and right margin (252 - 300) / 2 -
         * 22 = -46. A view at or under the limit is left alone. The cast expects a FrameLayout
         * parent.
         */
        private fun adjustMarginIfWide(view: View) {
            val unitSize = AutoLayout.getUnitSize()
            val viewOldWidth = view.measuredWidth.toFloat()
            val viewNewWidth = (126 * unitSize).toInt().toFloat()
            if (viewOldWidth > viewNewWidth) {
                val layoutParams = view.layoutParams
                val lpFrameLayout = layoutParams as FrameLayout.LayoutParams
                val left = 0
                val top = LayoutUtil.float2Int(-47f * unitSize)
                val right = LayoutUtil.float2Int(
                    (viewNewWidth - viewOldWidth) / 2 - unitSize * 11f
                )
                val bottom = 0
                lpFrameLayout.setMargins(left, top, right, bottom)
                view.layoutParams = lpFrameLayout
            }
        }
    }

    /**
     * Route location from the launching Intent. It is sent with every analytics event on this
     * screen and stays empty until initData reads it.
     */
    var source = ""
    private var rewardSubscription: Subscription? = null
    private var rewardLoadedSubscription: Subscription? = null
    /**
     * True when a rewarded video is ready. initView seeds it, the loaded event sets it true, and
     * every reward event resets it to false, so the watch-ad button looks disabled until the next
     * load.
     */
    private var rewardLoaded = false
    /**
     * Created in initContentView. It decides which layout is inflated and, through isAdFreeState,
     * whether the reward controls appear.
     */
    private var entryConfig: RemoveAdEntryConfigBean? = null
    var unlockAllSku: String = "unlock_all"
    /**
     * Kept so finish() can release the breathing animation. It stays null in the remove-ads-only
     * layout.
     */
    private var unlockAllButton: View? = null
    /**
     * This and the view fields below are filled by bindRemoveAdsButtons for whichever layout was
     * inflated. updateViewState and the timer read them, and every use is null-safe.
     */
    private var freeTimeText: AutoTextView? = null
    private var rewardLayout: AutoRoundLinearLayout? = null
    private var remainingTimeText: AutoTextView? = null
    private var watchAdButton: View? = null
    private var watchAdHint: View? = null
    private var watchAdDisabledHint: View? = null
    private var unlockedHint: View? = null
    private var unlockAllRow: View? = null

    /**
     * 初始化界面
     */
    override fun initContentView(): View? {
        val inflater = LayoutInflater.from(this)
        entryConfig = RemoveAdEntryConfigBean.create()
        val supportUnlockAll =
            entryConfig?.unlockAllDialog?.isShow ?: false
        // The unlock-all layout needs both a pay plugin and the config flag. A missing config or
        // dialog counts as false and gives the remove-ads-only layout.
        return if (JalnorenPayManager.getPlugin() != null && supportUnlockAll) {
            inflateUnlockAllLayout(inflater)
        } else {
            inflateRemoveAdsLayout(inflater)
        }
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        super.initData()
        source = intent.getStringExtra(EXTRA_SOURCE) ?: ""
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        super.initView()

        //上报购买页面的打开统计
        AiolosAnalysisManager.getInstance()
            .recordEvent("E7F7B63D3_2B5B_4D49_BF05_5C22238DD5ED", source)

        //激励视频是否加载完成
        rewardLoaded = AdManager.rewordVideo.isLoaded
        //可移除广告的倒计时,倒计时完毕之后就无权访问免广告
        RemoveAdsHelper.startTimer(object : RemoveAdsHelper.RemoveAdsTimerCallback {
            // Each tick rewrites the remaining-time label as the localized prefix, a colon and the
            // time string the timer supplies. The view work goes through UIUtil.postTaskSafely.
            override fun onTick(time: String) {
                UIUtil.postTaskSafely(Runnable {
                    updateRemainingTime(this@PurchaseActivity, time)
                })
            }

            // When the countdown ends, the full view state is recomputed, so the reward row and
            // the watch-ad button reflect the expired reward.
            override fun onFinish() {
                UIUtil.postTaskSafely(Runnable {
                    refreshAfterFinish(this@PurchaseActivity)
                })
            }

            private fun updateRemainingTime(activity: PurchaseActivity, time: String) {
                activity.remainingTimeText
                    ?.setText(UIUtil.getString(R.string.removeads_remaining_time) + ": " + time)
            }

            private fun refreshAfterFinish(activity: PurchaseActivity) {
                activity.updateViewState()
            }
        })
        // The margin work is only queued with post, so it runs after this method has returned.
        adjustButtonMargins()
        updateViewState()
        // Subscriptions start after the first state is drawn. Each event they receive calls
        // updateViewState again.
        subscribeRewardEvents()
    }

    /**
     * 订阅激励视频相关事件
     */
    private fun subscribeRewardEvents() {
        //观看激励视频事件
        rewardSubscription =
            RxBus.get().autoUnRegister(RewardRxBean.TAG, RewardRxBean::class.java)
                .subscribe(object : Observer<RewardRxBean> {

                    // Every non-null event, rewarded or not, clears rewardLoaded. Only a rewarded
                    // one adds reward time, and the unlocked toast appears once isRewardUnlocked
                    // reports true.
                    override fun onNext(rewardRxBean: RewardRxBean?) {
                        if (rewardRxBean != null) {
                            if (rewardRxBean.isReward) {
                                RemoveAdsHelper.grantReward()
                                if (RemoveAdsHelper.isRewardUnlocked()) {
                                    ToastUtil.showToastShort(UIUtil.getString(R.string.removeads_unlocked))
                                }
                            }
                            //标记重新加载激励视频
                            rewardLoaded = false
                            //更新显示状态
                            updateViewState()
                        }
                    }

                    // An error only prints the trace. By Rx rules this observer then stops, so
                    // later reward events are not received.
                    override fun onError(e: Throwable?) {
                        if (e != null) {
                            e.printStackTrace()
                        }
                    }

                    override fun onCompleted() {}
                })

        //激励视频加载完成事件
        rewardLoadedSubscription =
            RxBus.get().autoUnRegister("TAG_KEY_REWARD_LOADED", Boolean::class.java)
                .subscribe(object : Observer<Boolean> {

                    // The payload is ignored. Any event on this tag, even false or null, marks a
                    // video as ready.
                    override fun onNext(aBoolean: Boolean?) {
                        rewardLoaded = true
                        updateViewState()
                    }

                    override fun onError(e: Throwable?) {
                        if (e != null) {
                            e.printStackTrace()
                        }
                    }

                    override fun onCompleted() {}
                })
    }

    /**
     * 是否为无广告状态
     */
    private fun isAdFreeState(): Boolean {
        // The screen counts as ad-free when the reward feature is off (a missing config counts as
        // off), or when the user is a member or owns no-ad. For example, flag off gives true
        // whatever was bought, and flag on with neither entitlement gives false, the only case
        // that shows the watch-ad controls.
        val rewardRemoveAdEnabled = entryConfig?.rewardRemoveAd?.isShow ?: false
        return if (!rewardRemoveAdEnabled) {
            true
        } else {
            BBPayHelper.isMembers() || BBPayHelper.isNoAd()
        }
    }

    /**
     * 观看广告
     */
    private fun onWatchAdClicked() {
        //800毫秒内的重复点击不处理
        if (Once.beenDone(800L, this.toString())) {
            return
        }
        // The event is recorded and the Once tag, keyed by this activity's toString(), is marked
        // before the checks below. So even a rejected click blocks another for 800 ms.
        AnalysisManager.recordEvent(
            "LFB3B2F45_C225_0C4C_6F4A_557BCB4252F6",
            "谷歌_${BBHelper.getAppContext().getString(R.string.app_name)}",
            source
        )
        Once.markDone(this.toString())

        //当免广告和是否购买了广告任意为true的时候
        if (RemoveAdsHelper.isRewardUnlocked() || BBPayHelper.isNoAd()) {
            //点击-不满足去广告条件被拦截
            BBLogUtil.e("RemoveInterstitialAdsHelper", "点击-不满足去广告条件被拦截")
            ToastUtil.showToastShort(UIUtil.getString(R.string.removeads_unlocked))
            return
        }
        // With no video ready, a reload is requested and the user is told none is available.
        // rewardLoaded stays false until the loaded event arrives.
        if (!rewardLoaded) {
            AdManager.rewordVideo.retryLoad()
            BBLogUtil.e("RemoveInterstitialAdsHelper", "点击-没广告被拦截")
            ToastUtil.showToastShort(UIUtil.getString(R.string.removeads_no_reward_ads))
            return
        }
        AiolosAnalysisManager.getInstance().recordEvent("E56977B17_0A20_4DF7_9A54_B634B8250CF8")
        // The outcome comes back through the RewardRxBean subscription, not as a return value.
        AdManager.rewordVideo.show()
    }

    /**
     * 取消所有 RxBus 订阅，避免内存泄漏
     */
    private fun unsubscribeAll() {
        // Each subscription is ended only if still active and is then cleared, so a second call
        // does nothing more.
        rewardSubscription?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
            rewardSubscription = null
        }
        rewardLoadedSubscription?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
            rewardLoadedSubscription = null
        }
    }

    /**
     * 刷新看广告免广告相关视图的状态
     */
    private fun updateViewState() {
        //总共次数
        val totalCount = RemoveAdsHelper.getTotalCount()
        //每次观看能免多少钟广告
        val freeMinutes = RemoveAdsHelper.getFreeMinutes()
        //当前观看次数
        val watchedCount = RemoveAdsHelper.getWatchedCount()

        // The text is rebuilt even in the ad-free branch, where it is then hidden. For 30 free
        // minutes and 1 of 3 views watched, it is the formatted string followed by " (1/3)".
        freeTimeText?.apply {
            text = this@PurchaseActivity.resources.getString(
                R.string.removeads_reward_ads_free_time,
                freeMinutes
            ) + " (" + watchedCount + "/" + totalCount + ")"
        }
        // The reward controls are managed only when isAdFreeState is false.
        if (!isAdFreeState()) {
            // The button looks enabled only when no reward is running, a video is loaded and no-ad
            // is not owned. Any other mix, such as a loaded video while the reward is still
            // counting down, shows the disabled look.
            if (!RemoveAdsHelper.isRewardUnlocked() && rewardLoaded && !BBPayHelper.isNoAd()) {
                //横竖屏展示状态的点击去广告按钮为可点击的样式
                watchAdButton?.setBackgroundResource(R.drawable.removeads_no_ads_watch_ad)
                watchAdHint?.visibility = View.VISIBLE
                watchAdDisabledHint?.visibility = View.GONE
            } else {
                //横竖屏展示状态的点击去广告按钮为不可点击样式
                watchAdButton?.setBackgroundResource(R.drawable.removeads_no_ads_watch_ad_unenable)
                watchAdHint?.visibility = View.GONE
                watchAdDisabledHint?.visibility = View.VISIBLE
            }

            //倒计时中显示剩余时间
            if (RemoveAdsHelper.isRewardUnlocked()) {
                rewardLayout?.visibility = View.VISIBLE
            } else {
                //倒计时结束后隐藏剩余时间
                rewardLayout?.visibility = View.INVISIBLE
            }
            //上报购买页面内 不可移除-设备没看广告的统计
            AnalysisManager.recordEvent(
                "X05E32AAD_E447_9DE5_99BF_AC1F75CF3224",
                "谷歌_${BBHelper.getAppContext().getString(R.string.app_name)}",
                source
            )
            unlockedHint?.visibility = View.GONE
        } else {
            // GONE removes the reward widgets from the layout, while INVISIBLE on the unlock-all
            // row keeps its space.
            freeTimeText?.visibility = View.GONE
            rewardLayout?.visibility = View.GONE
            unlockAllRow?.visibility = View.INVISIBLE
            unlockedHint?.visibility = View.VISIBLE
        }
    }

    /**
     * Cleanup is tied to finish(), which both close buttons and both purchase observers call.
     */
    override fun finish() {
        //确保在 Activity 被销毁时立即取消订阅所有 RxBus 事件，避免内存泄漏
        unsubscribeAll()
        // unlockAllButton is null in the remove-ads-only layout.
        AnimationManager.releaseBreathingAnimation(unlockAllButton)
        //停止倒计时定时器
        RemoveAdsHelper.stopTimer()
        super.finish()
    }

    private fun logPurchaseMessage(message: String) {
        RemoveAdsManager.logMessage(message)
    }

    /**
     * Replaces the price with the owned button when no-ad is owned. It is called right after a
     * price is shown, so it overrides the visibility just set.
     */
    private fun applyRemoveAdsState(binding: LayoutRemoveAdsBinding) {
        if (BBPayHelper.isNoAd()) {
            logPurchaseMessage("去广告已经购买")
            binding.tvPrice.visibility = View.GONE
            binding.llPrice.visibility = View.GONE
            binding.btnHaved.visibility = View.VISIBLE
        }
    }

    /**
     * Does the same swap for unlock-all and also stops tvBuyAll's breathing animation. For a union
     * VIP the whole remove-ads block is hidden, whether or not unlock-all is owned.
     */
    private fun applyUnlockAllState(binding: LayoutRemoveAdsPurchaseAllBinding) {
        if (BBPayHelper.isUnlockAll()) {
            logPurchaseMessage("去广告已经购买")
            binding.tvPriceAll.visibility = View.GONE
            binding.llPriceAll.visibility = View.GONE
            binding.tvBuyed.visibility = View.VISIBLE
            AnimationManager.releaseBreathingAnimation(binding.tvBuyAll)
        }
        if (BBPayHelper.isUnionVip()) {
            binding.layoutRemoveAds.root.visibility = View.GONE
        }
    }

    private fun inflateRemoveAdsLayout(inflater: LayoutInflater): View {
        val purchaseBinding = LayoutRemoveAdsPurchaseBinding.inflate(inflater)
        // One listener serves every button, and onPurchaseClick tells them apart by view identity.
        val onClickListener = View.OnClickListener { v -> onPurchaseClick(v, purchaseBinding) }
        purchaseBinding.ivClose.setOnTouchListener(PurchaseTouchListener())
        purchaseBinding.ivClose.setOnClickListener(onClickListener)
        bindRemoveAdsButtons(purchaseBinding.layoutRemoveAds, onClickListener)
        // Only remove_ads is queried here. An error, a null list or a list without remove_ads
        // leaves the price area as inflated.
        val skuDetailList = ArrayList<String>()
        skuDetailList.add("remove_ads")
        GooglePlayPurchasesPao.getSkuDetails(
            skuDetailList,
            object : Observer<List<SkuDetailBean>> {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable?) {
                }

                override fun onNext(skuDetailBeanList: List<SkuDetailBean>?) {
                    if (skuDetailBeanList != null) {
                        for (skuDetailBean in skuDetailBeanList) {
                            val sku = skuDetailBean.sku
                            if ("remove_ads" == sku) {
                                HandlerUtil.post {
                                    // The UI work is posted through HandlerUtil, and the loop
                                    // stops at the first remove_ads match.
                                    showRemoveAdsPrice(purchaseBinding, skuDetailBean, this@PurchaseActivity)
                                }
                                break
                            }
                        }
                    }
                }

                private fun showRemoveAdsPrice(
                    binding: LayoutRemoveAdsPurchaseBinding,
                    skuDetailBean: SkuDetailBean,
                    activity: PurchaseActivity
                ) {
                    //展示价格
                    AnalysisManager.recordEvent(
                        "ECB8ECB01_0E57_688A_8BEF_DE4E0574A083",
                        "谷歌_${
                            BBHelper.getAppContext().getString(R.string.app_name)
                        }",
                        activity.source
                    )
                    // The block becomes visible only once a price arrives. The spinner then gives
                    // way to the price text, and applyRemoveAdsState may replace both.
                    binding.layoutRemoveAds.root.visibility = View.VISIBLE
                    binding.layoutRemoveAds.pbPrice.visibility = View.GONE
                    binding.layoutRemoveAds.tvPrice.visibility = View.VISIBLE
                    binding.layoutRemoveAds.tvPrice.text = skuDetailBean.price
                    activity.applyRemoveAdsState(binding.layoutRemoveAds)
                }
            })
        return purchaseBinding.root
    }

    private fun inflateUnlockAllLayout(inflater: LayoutInflater): View {
        val purchaseAllBinding =
            LayoutRemoveAdsPurchaseAllBinding.inflate(inflater)
        // One observer is shared by both purchase buttons of this layout.
        val payListener = PurchaseResultObserver(this)
        val onClickListener =
            View.OnClickListener { view ->
                onUnlockAllClick(view, purchaseAllBinding, payListener)
            }
        purchaseAllBinding.ivClose.setOnTouchListener(PurchaseTouchListener())
        purchaseAllBinding.ivClose.setOnClickListener(onClickListener)
        purchaseAllBinding.tvBuyAll.setOnTouchListener(RemoveAdsTouchListener())
        purchaseAllBinding.tvBuyAll.setOnClickListener(onClickListener)
        // Stored so finish() can release the breathing animation that showUnlockAllPrice starts.
        unlockAllButton = purchaseAllBinding.tvBuyAll
        bindRemoveAdsButtons(purchaseAllBinding.layoutRemoveAds, onClickListener)
        // All three unlock_all variants are queried. The loop stops at the first variant returned,
        // so entries after it, remove_ads included, are not handled.
        val skuDetailList = ArrayList<String>()
        skuDetailList.add("remove_ads")
        skuDetailList.add("unlock_all")
        skuDetailList.add("unlock_all2")
        skuDetailList.add("unlock_all3")
        GooglePlayPurchasesPao.getSkuDetails(skuDetailList, object : Observer<List<SkuDetailBean>> {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable?) {
            }

            override fun onNext(skuDetailBeanList: List<SkuDetailBean>?) {
                if (skuDetailBeanList != null) {
                    for (skuDetailBean in skuDetailBeanList) {
                        val sku = skuDetailBean.sku
                        if ("remove_ads" == sku) {
                            HandlerUtil.post {
                                showRemoveAdsPrice(purchaseAllBinding, skuDetailBean, this@PurchaseActivity)
                            }
                        } else if (("unlock_all" == skuDetailBean.sku || "unlock_all2" == skuDetailBean.sku || "unlock_all3" == skuDetailBean.sku)) {
                            HandlerUtil.post {
                                showUnlockAllPrice(purchaseAllBinding, skuDetailBean, this@PurchaseActivity)
                            }
                            // Set on the callback thread, not in the posted block. A null sku
                            // keeps the default name.
                            unlockAllSku = skuDetailBean.sku ?: "unlock_all"
                            break
                        }
                    }
                }
            }

            private fun showRemoveAdsPrice(
                binding: LayoutRemoveAdsPurchaseAllBinding,
                skuDetailBean: SkuDetailBean,
                activity: PurchaseActivity
            ) {
                binding.layoutRemoveAds.root.visibility = View.VISIBLE
                binding.llUnlockAll.visibility = View.VISIBLE
                binding.layoutRemoveAds.pbPrice.visibility = View.GONE
                binding.layoutRemoveAds.tvPrice.visibility = View.VISIBLE
                binding.layoutRemoveAds.tvPrice.text = skuDetailBean.price
                // In portrait, remove_ads takes priority: the unlock-all rows are hidden here if
                // they are already visible. showUnlockAllPrice likewise hides them when the
                // remove-ads block is already showing.
                if (App.get().isScreenVertical && binding.llBuyAll.visibility == View.VISIBLE) {
                    activity.logPurchaseMessage(
                        "如果是竖屏产品，优先展示removeAd,隐藏removeAll"
                    )
                    binding.llBuyAll.visibility = View.GONE
                    binding.llUnlockAll.visibility = View.GONE
                    AnalysisManager.recordEvent(
                        "ECB8ECB01_0E57_688A_8BEF_DE4E0574A083",
                        "谷歌_${
                            BBHelper.getAppContext().getString(R.string.app_name)
                        }",
                        activity.source
                    )
                }
                activity.applyRemoveAdsState(binding.layoutRemoveAds)
            }

            private fun showUnlockAllPrice(
                binding: LayoutRemoveAdsPurchaseAllBinding,
                skuDetailBean: SkuDetailBean,
                activity: PurchaseActivity
            ) {
                binding.llBuyAll.visibility = View.VISIBLE
                binding.llUnlockAll.visibility = View.VISIBLE
                AnimationManager.releaseBreathingAnimation(binding.tvBuyAll)
                AnimationManager.setBreathingAnimation(binding.tvBuyAll)
                binding.pbPriceAll.visibility = View.GONE
                binding.tvPriceAll.visibility = View.VISIBLE
                binding.tvPriceAll.text = skuDetailBean.price
                if (App.get().isScreenVertical) {
                    LayoutUtil.adapterView4LL(binding.llBuyAll, 0f, 0f, 0f, 0f, 0f, 0f)
                }

                // The unlock-all event is recorded only when that offer stays visible.
                if (App.get().isScreenVertical && binding.layoutRemoveAds.root.visibility == View.VISIBLE) {
                    activity.logPurchaseMessage(
                        "如果是竖屏产品，优先展示removeAd,隐藏removeAll"
                    )
                    binding.llBuyAll.visibility = View.GONE
                    binding.llUnlockAll.visibility = View.GONE
                } else {
                    //上报购买解锁所有广告
                    AnalysisManager.recordEvent(
                        "L7F59A767_F1CF_6148_00F2_8807A3BC3282",
                        "谷歌_${
                            BBHelper.getAppContext().getString(R.string.app_name)
                        }",
                        activity.source
                    )
                }
                activity.applyUnlockAllState(binding)
            }
        })
        return purchaseAllBinding.root
    }

    /**
     * Used by both layouts. It wires the buy and watch-ad buttons, caches the views for
     * updateViewState and the timer, and sets watch-ad visibility. It runs inside initContentView
     * after entryConfig is set, so isAdFreeState already sees the config.
     */
    private fun bindRemoveAdsButtons(
        binding: LayoutRemoveAdsBinding,
        onClickListener: View.OnClickListener
    ) {
        binding.tvBuy.setOnTouchListener(RemoveAdsTouchListener())
        binding.tvBuy.setOnClickListener(onClickListener)
        binding.tvWatchAd.setOnTouchListener(RemoveAdsTouchListener())
        binding.tvWatchAd.setOnClickListener(onClickListener)
        freeTimeText = binding.tvLimitFreeDesc
        rewardLayout = binding.llReward
        remainingTimeText = binding.tvLeftTime
        watchAdButton = binding.ivWatchAd
        watchAdHint = binding.llWatchAd
        watchAdDisabledHint = binding.tvNoAd
        unlockedHint = binding.tvAdFree
        unlockAllRow = binding.llUnlockAll

        if (!isAdFreeState()) {
            binding.tvWatchAd.visibility = View.VISIBLE
        } else {
            binding.tvWatchAd.visibility = View.GONE
            adjustRemoveAdsLayout(binding)
        }
    }

    /**
     * Sets the content's side padding to 121 units, for example 242 px for a unit size of 2. It
     * also resizes the buy and price-background views and centers the price background for the
     * layout without the watch-ad button.
     */
    private fun adjustRemoveAdsLayout(binding: LayoutRemoveAdsBinding) {
        val dif = AutoLayout.getUnitSize() * 121
        binding.rlContent.setPadding(
            dif.toInt(),
            binding.rlContent.paddingTop,
            dif.toInt(),
            binding.rlContent.paddingBottom
        )
        LayoutUtil.adapterView4RL(binding.rlBuy, 548f, 163f)
        LayoutUtil.adapterView4RL(binding.rlPriceBg, 534f, 148f, 0f, 8f, 0f, 0f)
        val params = binding.rlPriceBg.layoutParams as RelativeLayout.LayoutParams
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
    }

    /**
     * Only the two watch-ad hint views get the wide-view margin fix, and null views are skipped.
     */
    private fun adjustButtonMargins() {
        postMarginAdjust(watchAdHint)
        postMarginAdjust(watchAdDisabledHint)
    }
}
