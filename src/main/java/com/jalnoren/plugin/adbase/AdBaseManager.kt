package com.jalnoren.plugin.adbase

import com.jalnoren.plugin.admanager.util.SwitchUtil
import com.jalnoren.plugins.pao.AccountPao
import com.jalnoren.plugin.admanager.manager.AdManager as AdDataManager

/**
 * Starts the ads of the AdBase module: the first ad data request waits for both the ad SDK start
 * (init) and the game's first load; later config requests (account changes) go out only after it.
 */
object AdBaseManager {
    private var inited = false
    private var gameLoaded = false
    private var firstLoaded = false

    fun init() {
        inited = true
        tryFirstLoad()
    }

    fun tryFirstLoadAdByGameStart() {
        gameLoaded = true
        tryFirstLoad()
    }

    private fun tryFirstLoad() {
        if (inited && gameLoaded && !firstLoaded) {
            firstLoaded = true
            requestAdConfig(true)
        }
    }

    /** force: request even before the first load (which will request anyway). */
    fun requestAdConfig(force: Boolean) {
        if (!force && !firstLoaded) {
            return
        }
        AdDataManager.getInstance().requestAdData()
    }

    /** An ad of the type may load once the SDK started, for unpaid users, with its switch on. */
    fun isAdCanLoad(type: Int): Boolean {
        return inited && !AccountPao.isPaid() && !SwitchUtil.isAdDisabled()
                && AdDataManager.getInstance().isAdTypeEnabled(type.toString())
    }
}
