package com.jalnoren.plugin.removeads

import com.jalnoren.base.BasePlugin
import com.jalnoren.bean.RewardRxBean
import com.jalnoren.plugins.interfaces.IFullScreenAd
import com.jalnoren.plugins.interfaces.IRemoveAds
import com.jalnoren.plugins.pao.BasePao
import com.ralbetec.jalnoren.utils.RxBus

/**
 * The remove-ads module ("RemoveAds"): while the home page lives, it tells the remove-ads screen
 * on the RxBus when the RewardedVideo module has a video ready and when a video closed.
 */
class PluginRemoveAds : BasePlugin(), IRemoveAds {

    private val listener = object : IFullScreenAd.Listener {
        override fun onLoaded() {
            RxBus.get().post("TAG_KEY_REWARD_LOADED", true)
        }

        override fun onClosed(rewarded: Boolean) {
            RxBus.get().post(RewardRxBean.TAG, RewardRxBean(rewarded))
        }
    }

    override fun init() {
        BasePao.getPlugin<IFullScreenAd>("RewardedVideo")?.setListener(listener)
    }

    override fun destroy() {
        BasePao.getPlugin<IFullScreenAd>("RewardedVideo")?.setListener(null)
    }
}
