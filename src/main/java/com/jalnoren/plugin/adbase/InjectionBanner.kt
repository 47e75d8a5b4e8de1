package com.jalnoren.plugin.adbase

import com.jalnoren.plugins.ad.IBannerAd
import com.jalnoren.plugins.pao.AdManagerPao

/** The banner slot: page banners of the ad manager module. */
class InjectionBanner : IBannerAd {
    override fun removeAllBanner() {
        AdManagerPao.removeAllBanner()
    }
}
