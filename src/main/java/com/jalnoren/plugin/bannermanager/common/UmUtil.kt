/*
 * Mirrors analytics events to both Umeng and AiolosAnalytics, sending the same event ID and
 * parameter to each so the two stay in step. The web view methods also add a BannerB position
 * event when the activity name contains WebViewActivity; which event is chosen depends on the
 * suffix of the passed event ID.
 */
package com.jalnoren.plugin.bannermanager.common

import android.text.TextUtils
import com.jalnoren.analytics.AiolosAnalytics
import com.jalnoren.umeng.UmengAnalytics
import com.jalnoren.utils.BBLogUtil

/**
 * 友盟&归因
 */
object UmUtil {

    /**
     * These IDs are fixed event keys. The eventId a caller passes travels as the parameter, not as
     * the event itself.
     */
    val generalEventId = "c739207825eb4dc19463f5a2008a1fc5"
    val valueEventId = "e8eb0cbddd834d24b56f55bcc3788273"

    val webViewShowEventId = "02e47f8cce6f48cfb19ab98f1c46d538"
    val webViewClickEventId = "49186dd119ff44668fd9300988dd95db"

    /**
     * 普通事件
     */
    fun sendGeneralEvent(eventId: String) {
        UmengAnalytics.get().sendEvent(generalEventId, eventId)
        AiolosAnalytics.get().recordEvent(generalEventId, eventId)
    }

    /**
     * 业务事件
     */
    fun sendEventWithValue(eventId: String, value: String?) {
        // TextUtils.isEmpty is true for both null and an empty string, so such values send nothing
        // to either service.
        if (TextUtils.isEmpty(value)) {
            return
        }
        UmengAnalytics.get().sendEventWithMap(valueEventId, eventId, value)
        AiolosAnalytics.get().recordEvent(valueEventId, eventId, value)
    }

    val bannerBShowEventId = "e3843365-62ca-44e5-a2f7-56c1efacabde"
    val bannerBClickEventId = "457820ae-0a37-4df5-ba2e-9449b5a60968"

    /**
     * 指定为H5活动页面
     */
    fun reportWebViewShow(eventId: String, activityName: String) {
        UmengAnalytics.get().sendEvent(webViewShowEventId, eventId)
        AiolosAnalytics.get().recordEvent(webViewShowEventId, eventId)
        // The activity check is a substring match, so any name containing WebViewActivity
        // qualifies. The base show event has already been sent in every case.
        if (activityName.contains("WebViewActivity")) {
            BBLogUtil.e("===UmUtil====","===活动页面广告曝光,传递参数为：$eventId")
            // 活动页面位置B1的广告曝光前缀+活动ID名
            if (eventId.endsWith("BannerB1")) {
                UmengAnalytics.get().sendEvent(bannerBShowEventId, "Banner1")
                AiolosAnalytics.get().recordEvent(bannerBShowEventId, "Banner1")
            } else if (eventId.endsWith("BannerB2")) {
                // 活动页面位置B2的广告曝光前缀+活动ID名
                UmengAnalytics.get().sendEvent(bannerBShowEventId, "Banner2")
                AiolosAnalytics.get().recordEvent(bannerBShowEventId, "Banner2")
            }
        }
    }
    /**
     * 指定为H5活动页面
     */
    fun reportWebViewClick(eventId: String, activityName: String) {
        UmengAnalytics.get().sendEvent(webViewClickEventId, eventId)
        AiolosAnalytics.get().recordEvent(webViewClickEventId, eventId)
        // Same shape as reportWebViewShow, but it sends to the click event IDs.
        if (activityName.contains("WebViewActivity")) {
            BBLogUtil.e("===UmUtil====","===活动页面广告点击,传递参数为：$eventId")
            // 活动页面位置B1的广告点击前缀+活动ID名
            if (eventId.endsWith("BannerB1")) {
                UmengAnalytics.get().sendEvent(bannerBClickEventId, "Banner1")
                AiolosAnalytics.get().recordEvent(bannerBClickEventId, "Banner1")
            } else if (eventId.endsWith("BannerB2")) {
                // 活动页面位置B2的广告点击前缀+活动ID名
                UmengAnalytics.get().sendEvent(bannerBClickEventId, "Banner2")
                AiolosAnalytics.get().recordEvent(bannerBClickEventId, "Banner2")
            }
        }
    }

}
