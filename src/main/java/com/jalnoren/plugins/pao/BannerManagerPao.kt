/*
 * Forwards banner calls to the plugin registered as BannerManager. Each call looks the plugin up
 * again, so a missing or wrongly typed plugin turns the call into a no-op or a null view.
 */
package com.jalnoren.plugins.pao

import android.view.View

import com.jalnoren.bean.AdConfigItemBean
import com.jalnoren.interfaces.IBannerCallback
import com.jalnoren.plugins.interfaces.IBannerManager
import com.jalnoren.utils.PluginUtil

object BannerManagerPao {

    private const val PLUGIN_NAME = "BannerManager"

    /**
     * A failed cast or lookup exception is printed and reported as null rather than thrown.
     */
    private fun getPlugin(): IBannerManager? {
        var plugin: IBannerManager?
        try {
            plugin = PluginUtil.getPlugin(PLUGIN_NAME) as IBannerManager
        } catch (e: Exception) {
            e.printStackTrace()
            plugin = null
        }
        return plugin
    }

    fun createBannerView(): View? {
        val plugin = getPlugin()
        return plugin?.createBannerView()
    }

    fun initAd(adConfigItemList: List<AdConfigItemBean>?) {
        val plugin = getPlugin()
        plugin?.initAd(adConfigItemList)
    }

    /**
     * Returns null when the plugin cannot be obtained, as do the other factory calls.
     */
    fun createBannerView(adItemBean: AdConfigItemBean, callback: IBannerCallback): View? {
        return getPlugin()?.createBannerView(adItemBean, callback)
    }
}
