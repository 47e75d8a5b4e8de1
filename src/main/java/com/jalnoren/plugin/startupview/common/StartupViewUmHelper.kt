package com.jalnoren.plugin.startupview.common

import com.jalnoren.umeng.UmengAnalytics

/** Umeng events of the open screen: what it showed and what was clicked, the flag as label. */
object StartupViewUmHelper {

    fun trackNativeAdShow(flag: Boolean) {
        UmengAnalytics.get().sendEvent("startup_native_ad_show", flag.toString())
    }

    fun trackDefaultShow(flag: Boolean) {
        UmengAnalytics.get().sendEvent("startup_default_show", flag.toString())
    }

    fun trackFallbackShow() {
        UmengAnalytics.get().sendEvent("startup_fallback_show")
    }

    fun trackVideoState(flag: Boolean) {
        UmengAnalytics.get().sendEvent("startup_video_show", flag.toString())
    }

    fun sendNativeAdClick(flag: Boolean) {
        UmengAnalytics.get().sendEvent("startup_native_ad_click", flag.toString())
    }

    fun sendAppAdClick(flag: Boolean) {
        UmengAnalytics.get().sendEvent("startup_app_ad_click", flag.toString())
    }
}
