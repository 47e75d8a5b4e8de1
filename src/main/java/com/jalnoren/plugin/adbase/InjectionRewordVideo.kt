package com.jalnoren.plugin.adbase

import com.jalnoren.plugins.ad.IRewordVideoAd
import com.jalnoren.plugins.pao.RewardedVideoPao

/** The rewarded video slot: the RewardedVideo module, loaded from the ad data request. */
class InjectionRewordVideo : IRewordVideoAd {
    override val isLoaded: Boolean
        get() = RewardedVideoPao.isPlayRewardedVideo()

    override fun retryLoad() {
        AdBaseManager.requestAdConfig(true)
    }

    override fun show() {
        RewardedVideoPao.playRewardedVideo()
    }
}
