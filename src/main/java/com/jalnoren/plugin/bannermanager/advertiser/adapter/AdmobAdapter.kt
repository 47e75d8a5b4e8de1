/*
 * Loads one banner at a time through the Mobile Ads SDK for the config item held by the proxy. The
 * ad format picks either a standard AdView banner or a unified native ad. Each load reports
 * onRequest, then success, failure or clicks to the listener with the proxy's tag and ad unit id.
 * A successful load stores a wrapper in banner, which createBanner returns until reset clears it.
 * initSdk only adjusts the global child-directed setting, based on the AgeSetting plugin.
 */
package com.jalnoren.plugin.bannermanager.advertiser.adapter

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import com.jalnoren.app.App
import com.jalnoren.plugin.bannermanager.advertiser.view.AdmobStandardBanner
import com.jalnoren.plugin.bannermanager.advertiser.view.AdmobUnifiedNativeBanner
import com.jalnoren.plugin.bannermanager.base.BaseAdvertiserAdapter
import com.jalnoren.plugin.bannermanager.base.BaseAdvertiserBanner
import com.jalnoren.plugin.bannermanager.base.BaseAdvertiserProxy
import com.jalnoren.plugins.pao.AgeSettingPao
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.PluginUtil
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

class AdmobAdapter(proxy: BaseAdvertiserProxy) : BaseAdvertiserAdapter(proxy) {

    /**
     * Stays null until a load succeeds, so createBanner returns null before that and after reset.
     */
    private var banner: BaseAdvertiserBanner? = null

    override fun reset() {
        banner = null
    }

    override fun loadAd() {
        // Format "5" selects the native path, and any other value falls back to the standard
        // banner.
        if (proxy.adConfigItem.adFormat == "5") {
            loadNativeAd()
        } else {
            loadStandardBanner()
        }
    }

    override fun initSdk() {
        try {
            // The global request configuration changes only when the AgeSetting plugin is present.
            // Any exception is printed and swallowed so startup continues.
            if (PluginUtil.getPlugin("AgeSetting") != null) {
                // The builder starts from the current global configuration, so only the
                // child-directed tag is replaced.
                val requestConfiguration = MobileAds.getRequestConfiguration().toBuilder()
                if (AgeSettingPao.isLowAge()) {
                    requestConfiguration.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                    BBLogUtil.ad("Admob initSDK RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE")
                } else {
                    requestConfiguration.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE)
                    BBLogUtil.ad("Admob initSDK RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE")
                }
                MobileAds.setRequestConfiguration(requestConfiguration.build())
            }

        }catch (e :Exception){
            e.printStackTrace()
        }
    }

    override fun createBanner(): BaseAdvertiserBanner? {
        return banner
    }

    /**
     * 配置横幅广告
     */
    private fun loadStandardBanner() {

        val adID = proxy.adConfigItem.adUnitId
        val tag = proxy.getTag()
        listener?.onRequest(tag, adID)

        val adView = AdView(App.get())
        adView.setAdSize(AdSize.BANNER)
        adView.setAdUnitId(adID)

        /** 标记为未达到同意年龄的用户 */
        val nonPersonalizedAdExtras = Bundle()
        nonPersonalizedAdExtras.putBoolean("tag_for_under_age_of_consent", true)

        // Every standard banner request is tagged child-directed and carries the
        // under-age-of-consent extras, whatever initSdk decided.
        val adRequestBuilder = AdRequest.Builder().tagForChildDirectedTreatment(true).addNetworkExtrasBundle(AdMobAdapter::class.java, nonPersonalizedAdExtras)

        //测试设备id
        if (App.get().debug) {
            // In debug builds, this device's hashed id is added as a test device.
            adRequestBuilder.addTestDevice(getTestDeviceId(App.get()))
        }
        val adRequest = adRequestBuilder.build()
        try {

            adView.adListener = object : AdListener() {

                // Only the first load or failure callback is acted on, so banner is set and
                // success or failure reported at most once per AdView. Later callbacks on the same
                // listener are ignored.
                var handled = false

                override fun onAdImpression() {
                    super.onAdImpression()
                    BBLogUtil.e("BannerManager", "Impression")
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    if (!handled) {
                        handled = true
                        banner = AdmobStandardBanner(adView)
                        listener?.onLoadSuccess(tag, adID)
                    }
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    super.onAdFailedToLoad(errorCode)
                    if (!handled) {
                        handled = true
                        listener?.onLoadFailed(tag, adID, errorCode.toString())
                    }
                }

                // Opening the ad is reported as a click.
                override fun onAdOpened() {
                    super.onAdOpened()
                    listener?.onClick(tag, adID)
                }
            }


            adView.loadAd(adRequest)
        } catch (e: Exception) {
            e.printStackTrace()
            // Setup or loadAd throwing is reported as a load failure with the exception message,
            // which may be null.
            listener?.onLoadFailed(tag, adID, e.message)
        }
    }


    private fun loadNativeAd() {

        val adID = proxy.adConfigItem.adUnitId
        val tag = proxy.getTag()
        listener?.onRequest(tag, adID)

        try {
            val adLoader = AdLoader.Builder(App.get(), adID)
            adLoader.forUnifiedNativeAd(object :UnifiedNativeAd.OnUnifiedNativeAdLoadedListener{
                override fun onUnifiedNativeAdLoaded(unifiedNativeAd: UnifiedNativeAd) {
                    // This path has no handled guard: every native ad delivered replaces banner
                    // and reports success again.
                    banner = AdmobUnifiedNativeBanner(App.get().curAct, unifiedNativeAd, proxy.adConfigItem.adUnitId)
                    listener?.onLoadSuccess(tag, adID)
                }
            })

            //设置素材广告视频设置
            val videoOptions = VideoOptions.Builder().build()
            adLoader.withNativeAdOptions(NativeAdOptions.Builder()
                    .setAdChoicesPlacement(2)
                    .setMediaAspectRatio(3)
                    .setVideoOptions(videoOptions)
                    .build())

            // Clicks and failures on the native path come from this listener, while success comes
            // from the unified native callback. This request carries no child-directed tag or test
            // device.
            adLoader.withAdListener(object : AdListener(){
                override fun onAdClicked() {
                    listener?.onClick(tag, adID)
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    listener?.onLoadFailed(tag, adID, errorCode.toString())
                }
            }).build().loadAd(AdRequest.Builder().build())
        }catch (e :Exception){
            e.printStackTrace()
            listener?.onLoadFailed(tag, adID, e.message)
        }


    }


    private fun getTestDeviceId(context: Context): String? {
        // Reads ANDROID_ID. A null resolver, a null id or a device whose Build.DEVICE starts with
        // "generic" all fall back to the literal "emulator", which is then hashed.
        var deviceId: String? = context.contentResolver?.let { Settings.Secure.getString(it, Settings.Secure.ANDROID_ID) }

        if (deviceId != null) {
            if (Build.DEVICE.startsWith("generic")) deviceId = "emulator"
        } else {
            deviceId = "emulator"
        }

        return md5Hex(deviceId)
    }


    /**
     * Makes up to two attempts to get an MD5 digest and retries only on NoSuchAlgorithmException.
     * An ArithmeticException, or two failed attempts, returns null.
     */
    private fun md5Hex(value: String): String? {

        (0 until 2).forEach { _ ->
            try {
                val md = MessageDigest.getInstance("MD5")
                md.update(value.toByteArray())
                // BigInteger(1, …) reads the digest as positive, and %032X left-pads it with zeros
                // to 32 uppercase hex digits, so a digest starting with byte 0x0A yields text
                // starting "0A".
                return String.format(Locale.US, "%032X", BigInteger(1, md.digest()))
            } catch (e: NoSuchAlgorithmException) {
                // 重试
            } catch (e: ArithmeticException) {
                return null
            }
        }
        return null
    }
}
