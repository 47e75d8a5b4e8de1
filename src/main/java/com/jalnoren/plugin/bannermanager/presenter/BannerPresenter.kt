/*
 * Routes a native ad request to the ad plugin that matches the config's advertiser type, and
 * reports failure to the listener when the type has no plugin name or the plugin can't be obtained
 * as an IBannerV2.
 */
package com.jalnoren.plugin.bannermanager.presenter

import android.text.TextUtils
import com.jalnoren.ad.NativeAdListener
import com.jalnoren.bean.AdConfigItemBean
import com.jalnoren.plugins.interfaces.IBannerV2
import com.jalnoren.utils.PluginUtil

/**
 * Banner 相关请求入口
 */
object BannerPresenter {

    fun requestNativeAd(config: AdConfigItemBean, listener: NativeAdListener) {
        val advertiserType = config.advertiserType
        val pluginName = resolvePluginName(advertiserType)
        // An unmapped type yields an empty name, so the request ends here with one failure
        // callback and no plugin lookup.
        if (TextUtils.isEmpty(pluginName)) {
            listener.onAdLoadFail("adType is`t supported")
            return
        }
        var iBannerV2: IBannerV2? = null
        // Any exception from the lookup or the cast is only printed, and the null check below then
        // reports it as a load failure.
        try {
            iBannerV2 = PluginUtil.getPluginWithoutCheck(pluginName) as IBannerV2?
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (iBannerV2 == null) {
            listener.onAdLoadFail("plugin is empty")
            return
        }
        iBannerV2.makeNativeAdRequest(config, listener)
    }

    /**
     * Every code not listed falls to the else branch and gets an empty name.
     */
    private fun resolvePluginName(type: String) = when (type) {
        "2" -> "BdAd"
        "11" -> "OppoNativeBanner"
        "15" -> "ToutiaoAd"
        "14" -> "VivoAd"
        "13" -> "Gdt"
        "99" -> "CustomBanner"
        "24" -> "TopOn"
        "32" -> "KuaiShouAd"
        else -> ""
    }
}
