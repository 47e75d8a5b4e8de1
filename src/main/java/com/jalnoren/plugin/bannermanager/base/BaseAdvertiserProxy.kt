/*
 * Decides whether an advertiser can be used with two checks in order. First, every SDK class the
 * subclass names must resolve. Second, the subclass must accept its config. isAvailable logs which
 * check failed and returns false at the first failure.
 */
package com.jalnoren.plugin.bannermanager.base

import com.jalnoren.app.App
import com.jalnoren.bean.AdConfigItemBean
import com.jalnoren.utils.BBLogUtil

/**
 * 检测广告SDK可用性的代理类，
 * 代理的广告需要满足以下条件：
 * 1、广告SDK需要存在
 * 2、广告配置需要正确
 */
abstract class BaseAdvertiserProxy(
    private val tag: String,
    val adConfigItem: AdConfigItemBean
) {

    private fun isSdkAvailable(): Boolean {
        return try {
            for (className in getSdkClassNames()) {
                // initialize is false, so classes are only looked up, not initialized. The first
                // missing class throws and ends the loop. An empty name array passes.
                Class.forName(className, false, App.get().classLoader)
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    protected abstract fun isConfigValid(): Boolean

    protected abstract fun getSdkClassNames(): Array<String>

    fun getTag(): String {
        return tag
    }

    val adConfig: AdConfigItemBean get() = adConfigItem

    fun getAdvertiserType(): String? = adConfigItem.advertiserType

    fun isAvailable(): Boolean {
        // The SDK check comes first, so isConfigValid runs only when the classes are present.
        if (!isSdkAvailable()) {
            BBLogUtil.baAd("PluginBannerManager $tag:广告sdk不存在")
            return false
        }
        if (!isConfigValid()) {
            BBLogUtil.baAd("PluginBannerManager $tag:广告参数不正确")
            return false
        }
        return true
    }

}
