package com.jalnoren.plugin.babybusinterstitial.manager

import com.jalnoren.utils.BBLogUtil

/** The own interstitial's manager: told when a promoted app has reached its show limit. */
class JalnorenInterstitialManager private constructor() {

    fun onShowLimitReached() {
        BBLogUtil.ad("JalnorenInterstitial: show limit reached")
    }

    companion object {
        val instance: JalnorenInterstitialManager by lazy { JalnorenInterstitialManager() }
    }
}
