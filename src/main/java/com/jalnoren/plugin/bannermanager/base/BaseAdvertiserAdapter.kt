/*
 * Base class for advertiser adapters that holds a proxy and a load listener. startAd stores the
 * listener. When App.get().debug is on, it may swap in a unit id from the subclass. Then it calls
 * initSdk.
 */
package com.jalnoren.plugin.bannermanager.base

import android.text.TextUtils
import com.jalnoren.app.App
import com.jalnoren.plugin.bannermanager.listeners.BBAdListener

/**
 * @desc :广告Adapter基类
 */
abstract class BaseAdvertiserAdapter(
    val proxy: BaseAdvertiserProxy
) {

    protected var listener: BBAdListener? = null

    /**
     * The listener is stored before loading so that callbacks from loadAd can reach it.
     */
    fun startAd(listener: BBAdListener) {
        this.listener = listener
        if (App.get().debug) {
            val id = getAdUnitId2()
            // An empty result keeps the configured unit id, so nothing is overwritten.
            if (!TextUtils.isEmpty(id)) {
                proxy.adConfigItem.setAdUnitId(id)
            }
        }
        initSdk()
    }

    /**
     * 创建对应的广告视图
     */
    abstract fun createBanner(): BaseAdvertiserBanner?

    /**
     * 获取自定义的unitID
     */
    protected open fun getAdUnitId2(): String {
        // Empty by default, so debug runs keep the configured unit id unless a subclass overrides
        // this.
        return ""
    }

    abstract fun loadAd()

    open fun initSdk() {}

    open fun release() {}

    abstract fun reset()
}
