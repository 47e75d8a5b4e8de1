package com.ralbetec.jalnoren.subscribe

import android.app.Activity
import com.jalnoren.app.App
import com.jalnoren.base.BasePlugin
import com.jalnoren.managers.QueryPurchasesAsyncListener
import com.jalnoren.plugins.interfaces.ISubscribe
import com.jalnoren.plugins.pao.GooglePlayPurchasesPao
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager
import com.ralbetec.jalnoren.subscribe.base.bean.SubscribeSourceRouteBean
import com.ralbetec.jalnoren.subscribe.ui.activity.SubscribeActivity

/** The subscribe module ("Subscribe"): opens the subscribe page and restores the store's purchases. */
class PluginSubscribe : BasePlugin(), ISubscribe {

    override fun sendEntryExposureEvent(sourceRouteBean: SubscribeSourceRouteBean) {
        AiolosAnalysisManager.getInstance().recordEvent("SubscribeEntryExposure", sourceRouteBean.getLocation())
    }

    override fun toSubscribe(
        act: Activity?, sourceRouteBean: SubscribeSourceRouteBean, materialID: String?,
        recommendIdsList: ArrayList<String>?, isStatisticsTest: Boolean?
    ) {
        SubscribeActivity.start(act ?: App.get().curAct, sourceRouteBean)
    }

    override fun restorePurchases() {
        GooglePlayPurchasesPao.queryPurchasesAsync(QueryPurchasesAsyncListener())
    }
}
