/*
 * Shows an AdMob unified native ad inside a retry-capable banner container and loads fresh native
 * ads when the base class calls loadAd. The constructor inflates the native layout, binds the ad
 * it was given and marks it loaded before starting the base logic. Each later request builds an
 * AdLoader for adUnitId. On success the old ad is destroyed, the new one replaces unifiedNativeAd
 * and is bound into the same adView. Errors and exceptions go to loadAdFail. Lifecycle calls go to
 * BaseRetryBanner, and getAdView returns this container rather than the inner adView.
 */
package com.jalnoren.plugin.bannermanager.advertiser.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.jalnoren.app.App
import com.jalnoren.base.BaseRetryBanner
import com.jalnoren.plugin.bannermanager.R
import com.jalnoren.plugin.bannermanager.base.BaseAdvertiserBanner
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

/**
 * admob的UnifiedNative横幅广告
 */
class AdmobUnifiedNativeBanner(
    context: Context,
    var unifiedNativeAd: UnifiedNativeAd,
    var adUnitId: String

) : BaseRetryBanner(context), BaseAdvertiserBanner {

    /**
     * Inflated once in init and reused for every later ad, so loading a new ad only refills these
     * views.
     */
    var adView: UnifiedNativeAdView

    init {
        adView = LayoutInflater.from(context)
            .inflate(
                R.layout.plugin_banner_manager_layout_native_admob,
                null
            ) as UnifiedNativeAdView
        // Added as a child of this container, which is what getAdView hands out, so the native
        // view is shown through it.
        addView(adView)
        // The constructor's ad has already loaded, so it is bound and marked loaded at once,
        // before the base logic starts.
        bindViews(unifiedNativeAd, adView)
        setAdIsLoaded()
        startLogic(true)
    }

    override fun loadAd() {
        // The base class's loadAd step runs first, then a new native request is sent.
        super.loadAd()
        requestAd()
    }

    override fun onDestroy() {
        // Releases both the current native ad and the view it is bound to.
        unifiedNativeAd.destroy()
        adView.destroy()
    }

    override fun getAdView(): View {
        // Returns the container, not adView, so the native view stays inside this retry banner.
        return this
    }

    override fun onResume() {
        // The supertype is named because both BaseRetryBanner and BaseAdvertiserBanner declare
        // onResume.
        super<BaseRetryBanner>.onResume()
    }

    override fun onPause() {
        super<BaseRetryBanner>.onPause()
    }

    private fun bindViews(
        unifiedNativeAd: UnifiedNativeAd,
        unifiedAdView: UnifiedNativeAdView
    ) {
        // 图片视图
        unifiedAdView.mediaView = unifiedAdView.findViewById<View>(R.id.ad_media) as MediaView
        // 标题视图
        unifiedAdView.headlineView = unifiedAdView.findViewById(R.id.ad_headline)
        // 广告商视图
        unifiedAdView.advertiserView = unifiedAdView.findViewById(R.id.ad_advertiser)
        // 行动号召视图
        unifiedAdView.callToActionView = unifiedAdView.findViewById(R.id.ad_call_to_action);
        // 标题视图
        (unifiedAdView.headlineView as TextView).text = unifiedNativeAd.headline
        // 图片视图
        unifiedAdView.mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
        unifiedAdView.mediaView.setMediaContent(unifiedNativeAd.mediaContent)
        // 广告商视图
        if (unifiedNativeAd.advertiser == null) {
            // INVISIBLE keeps the view's space in the layout, so the card keeps its shape when an
            // ad has no advertiser; the call to action below follows the same rule.
            unifiedAdView.advertiserView.visibility = View.INVISIBLE
        } else {
            (unifiedAdView.advertiserView as TextView).text = unifiedNativeAd.advertiser
            unifiedAdView.advertiserView.visibility = View.VISIBLE
        }
        // 行动号召视图
        if (unifiedNativeAd.callToAction == null) {
            unifiedAdView.callToActionView.visibility = View.INVISIBLE
        } else {
            unifiedAdView.callToActionView.visibility = View.VISIBLE
            (unifiedAdView.callToActionView as Button).text = unifiedNativeAd.callToAction
        }
        // Called last, after every asset view has been found and filled.
        unifiedAdView.setNativeAd(unifiedNativeAd);
    }

    private fun requestAd() {
        try {
            // Uses the application context from App.get() rather than this view's context.
            val builder = AdLoader.Builder(App.get(), adUnitId)
            builder.forUnifiedNativeAd(object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
                override fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd) {
                    // The previous ad is destroyed before the field changes, so only the newest ad
                    // is held, and it is bound into the existing adView.
                    unifiedNativeAd.destroy()
                    unifiedNativeAd = ad
                    bindViews(unifiedNativeAd, adView)
                    loadAdSuccess()
                }

            })
            // 视频控制
            val videoOptions = VideoOptions.Builder().build()
            builder.withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .setAdChoicesPlacement(2)
                    .setMediaAspectRatio(3)
                    .build()
            )
            val adLoader = builder.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {
                    // The numeric error code is passed on as text.
                    loadAdFail("$errorCode")
                }
            }).build()
            adLoader.loadAd(AdRequest.Builder().build());
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception while building or starting the request becomes a failure with a fixed
            // message, so the caller sees a failure rather than no outcome.
            loadAdFail("errorMsg")
        }
    }


}
