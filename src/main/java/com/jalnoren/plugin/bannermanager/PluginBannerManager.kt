/*
 * Acts as the banner plugin entry: onCreate initialises DebugManager, and initAd passes the ad
 * configuration list to BannerHelper. Views are built either by BannerHelper or, for config items
 * of banner type 1, as a NativeBannerBView from the item's two config lists.
 */
package com.jalnoren.plugin.bannermanager

import android.view.View
import com.jalnoren.app.App
import com.jalnoren.base.BasePlugin
import com.jalnoren.bean.AdConfigItemBean
import com.jalnoren.interfaces.IBannerCallback
import com.jalnoren.plugin.bannermanager.common.BannerHelper
import com.jalnoren.plugin.bannermanager.view.NativeBannerBView
import com.jalnoren.plugins.interfaces.IBannerManager

/**
 * Description：Banner 管理类入口
 */
class PluginBannerManager : BasePlugin(), IBannerManager {

    companion object {
        const val TAG = "PluginBannerManager"
    }


    override fun onCreate() {
        super.onCreate()
        DebugManager.init()
    }


    override fun createBannerView(): View? {
        return BannerHelper.createBannerView()
    }


    override fun createBannerView(adItemBean: AdConfigItemBean, iBannerCallback: IBannerCallback): View? {
        // Only banner type 1 builds a view, and it uses the current activity from App. Any other
        // type returns null.
        if (adItemBean.bannerType == 1) {
            return NativeBannerBView(App.get().curAct, adItemBean.bannerB1ConfigList, adItemBean.bannerB2ConfigList, iBannerCallback)
        }
        return null
    }

    override fun initAd(adConfigItemList: List<AdConfigItemBean>?) {
        // The list may be null and is passed on unchanged.
        BannerHelper.refreshAdConfigs(adConfigItemList);
    }

}
