/*
 * Contract for the banner plugin: two banner view factories and a method that receives ad
 * configuration items.
 */
package com.jalnoren.plugins.interfaces

import android.view.View

import com.jalnoren.bean.AdConfigItemBean
import com.jalnoren.interfaces.IBannerCallback

interface IBannerManager {
    fun createBannerView(): View?
    fun createBannerView(adItemBean: AdConfigItemBean, iBannerCallback: IBannerCallback): View?
    fun initAd(adConfigItemList: List<AdConfigItemBean>?)
}
