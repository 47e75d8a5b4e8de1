/*
 * Banner view that tries a queue of ad configs one at a time until one returns a native response.
 * It keeps the result pending until showTempAd puts it on screen. loadAds queues the configs and
 * calls loadNextAd. That takes the head config, marks a new pending entry as requesting, starts a
 * 10-second timer and asks BannerPresenter for the ad. A load, a failure or a timeout settles the
 * pending entry. Failures and timeouts move on to the next config, and an empty queue reports "out
 * of range" to the caller's listener.
 */
package com.jalnoren.plugin.bannermanager.base

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import com.jalnoren.ad.NativeAdListener
import com.jalnoren.ad.NativeAdResponse
import com.jalnoren.bean.AdConfigItemBean
import com.jalnoren.plugin.bannermanager.common.NativeBannerBData
import com.jalnoren.plugin.bannermanager.common.UmUtil
import com.jalnoren.plugin.bannermanager.presenter.BannerPresenter
import com.jalnoren.utils.BBLogUtil
import com.ralbetec.jalnoren.utils.HandlerUtil
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * 横幅广告视图基类
 */
abstract class BaseBannerBView : RelativeLayout {

    companion object {
        private const val TAG = "BaseBannerBView"
        /**
         * Seconds to wait for a response before the pending request counts as failed.
         */
        private const val TIMEOUT_SECONDS = 10L
    }

    //广告池
    private val adConfigList = ArrayList<AdConfigItemBean>()

    //当前界面的广告信息
    private var curBannerData: NativeBannerBData? = null

    //未显示的广告信息
    private var tempBannerData: NativeBannerBData? = null

    //此次广告加载回调
    lateinit var mNativeAdListener: NativeAdListener

    //请求超时订阅
    private var timeoutSubscription: Subscription? = null

    constructor(context: Context) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    @RequiresApi(value = Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    abstract fun getActivityName(): String
    abstract fun getPositionStr(): String
    /**
     * Builds the visible view for a loaded response; showTempAd adds it so it fills this layout.
     */
    abstract fun createAdView(response: NativeAdResponse, config: AdConfigItemBean): ViewGroup

    fun getAdTag(): String {
        // Empty when nothing has been shown yet.
        return curBannerData?.positionKey ?: ""
    }

    fun getCurAdConfig(): AdConfigItemBean? {
        return curBannerData?.adConfigItem
    }

    fun getTempAdConfig(): AdConfigItemBean? {
        return tempBannerData?.adConfigItem
    }

    /**
     * Does nothing unless the pending entry has a response. The shown response is destroyed and
     * its views removed before the new view is added.
     */
    fun showTempAd() {
        tempBannerData?.response?.run {
            curBannerData?.response?.destroy()
            removeAllViews()
            addView(
                this@BaseBannerBView.createAdView(this, tempBannerData!!.adConfigItem),
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            // These calls resolve on the response, the receiver of run. The layout gets its own
            // click listener only when the response does not render itself.
            if (!isRenderByAd()) {
                this@BaseBannerBView.setOnClickListener {
                    onClick(this@BaseBannerBView)
                }
            }
            onExplore(this@BaseBannerBView)
            tempBannerData?.run {
                BBLogUtil.baAd(
                    TAG, " exposure: ${this.positionKey}"
                )
                this.markUsed()
                materialInfo?.sendExposure()
                UmUtil.reportWebViewShow(this.positionKey, this@BaseBannerBView.getActivityName())
            }
            // The shown entry becomes current and the pending slot is cleared, so a second call
            // does nothing until another load succeeds.
            curBannerData = tempBannerData
            tempBannerData = null
        }
    }

    /**
     * True only while the pending request has not settled; false when nothing is pending.
     */
    fun isTempAdValid() = tempBannerData?.isRequesting() ?: false

    fun isTempAdShown() = tempBannerData?.isLoaded() ?: false

    fun loadAds(adConfigList: ArrayList<AdConfigItemBean>, nativeAdListener: NativeAdListener) {
        // Configs are appended, so calling again adds to the same queue, and the newest listener
        // receives every callback.
        this.adConfigList.addAll(adConfigList)
        this.mNativeAdListener = nativeAdListener
        loadNextAd()
    }

    private fun loadNextAd() {
        // Once every config has been tried, the caller's listener gets a single failure.
        if (adConfigList.isEmpty()) {
            mNativeAdListener.onAdLoadFail("out of range")
            return
        }
        // Takes the head, so configs are tried in list order: with A then B, a failure or timeout
        // of A starts B.
        val adConfig = adConfigList.removeAt(0)
        val bannerBData = NativeBannerBData(adConfig, getPositionStr())
        bannerBData.markRequesting()
        BBLogUtil.baAd(TAG, " request: ${bannerBData.positionKey}")
        UmUtil.sendGeneralEvent(bannerBData.positionKey)
        // A new local for each request, set only by this request's timeout handler on the main
        // thread. The listener checks it to drop an answer that arrives after the chain has moved
        // on.
        var timeOut = false
        // The timer fires on an io thread; its handling runs on the main thread, unless a result came first.
        val onTimeout = {
            HandlerUtil.post {
                // A request that has already loaded or failed is no longer requesting, so a late
                // timer does nothing.
                if (bannerBData.isRequesting()) {
                    timeOut = true
                    handleLoadFail("TimeOut")
                }
            }
        }
        //超时设置
        timeoutSubscription?.unsubscribe()
        // The previous request's timer is cancelled first, so only the current request can time
        // out.
        timeoutSubscription =
            Observable.timer(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(object : Action1<Long> {
                    // Fires after 10 seconds with no result.
                    override fun call(aLong: Long) {
                        onTimeout()
                    }
                }, object : Action1<Throwable> {
                    override fun call(throwable: Throwable) {
                        // A timer error is treated the same as a timeout.
                        throwable.printStackTrace()
                        onTimeout()
                    }
                })
        // Set as pending before the request is sent, so the listener and handleLoadFail act on
        // this entry.
        tempBannerData = bannerBData
        val adListener = object : NativeAdListener {
            override fun getAdView(): View {
                // The view lookup goes to the caller's listener.
                return mNativeAdListener.getAdView()
            }

            // A late answer is dropped, else the timer is cancelled; an empty list is a failure, and otherwise
            // only the first response is kept.
            override fun onAdLoad(responseList: List<NativeAdResponse>) {
                if (timeOut) {
                    return
                }
                timeoutSubscription?.unsubscribe()
                if (responseList.isEmpty()) {
                    handleLoadFail("NoAd")
                    return
                }
                tempBannerData?.run {
                    BBLogUtil.baAd(TAG, " onAdLoad: ${bannerBData.positionKey}")
                    this.onResponseLoaded(responseList[0])
                }
                mNativeAdListener.onAdLoad(responseList)
            }

            override fun onAdClick() {
                mNativeAdListener.onAdClick()
                // The click is counted under this request's key, and click tracking goes through
                // the entry now on screen.
                UmUtil.reportWebViewClick(bannerBData.positionKey, getActivityName())
                curBannerData?.materialInfo?.sendClick()
            }

            override fun onAdLoadFail(errorMsg: String) {
                if (timeOut) {
                    return
                }
                timeoutSubscription?.unsubscribe()
                // A reported failure cancels the timer before the next config is tried, so it
                // cannot also time out.
                handleLoadFail(errorMsg)
            }
        }
        BannerPresenter.requestNativeAd(adConfig, adListener)
    }

    private fun handleLoadFail(errorMsg: String) {
        // Marks the pending entry failed and reports the error. The next config is then tried, and
        // the chain ends at the empty-queue check.
        tempBannerData?.run {
            this.markFailed()
            BBLogUtil.baAd(
                TAG, " onAdLoadFail: ${this.positionKey}_$errorMsg"
            )
            UmUtil.sendEventWithValue(this.positionKey, errorMsg)
        }
        loadNextAd()
    }
}
