/*
 * Sends ad lifecycle events to AiolosAnalytics, each under its own fixed event ID, with a label
 * built as advertiserType_unitId so every record names both advertiser and unit. A null part
 * appears in that label as the text "null" through the string template. BannerHelper's load
 * callback calls these methods as requests, loads, failures, clicks and exposures happen.
 */
package com.jalnoren.plugin.bannermanager.common

import com.jalnoren.analytics.AiolosAnalytics

/**
 * @desc   : 埋点上报工具类
 */
object AnalyticsUtil {

    private const val exploreEventId = "51a4b0b9-e21a-404b-91f8-de880fd2e663"
    private const val clickEventId = "2c8ef223-e018-4be3-b40f-36d61832f6f5"
    private const val loadSuccessEventId = "31e4d726-5116-4e10-9745-540bc69999ca"
    private const val requestEventId = "85892135-a2b6-48da-a01b-af59cf313ef4"
    private const val bannerEventId = "S8C9CE113_4403_4E67_9585_6DA4AB0C3B2B"
    private const val loadFailEventId = "KFBF88C24_F0F6_0309_A6AC_609D53E0C0D0"

    fun reportExplore(advertiserType: String?, unitId: String?) {
        AiolosAnalytics.get().recordEvent(exploreEventId, advertiserType, "${advertiserType}_${unitId}")
    }

    fun reportClick(advertiserType: String?, unitId: String?) {
        AiolosAnalytics.get().recordEvent(clickEventId, advertiserType, "${advertiserType}_${unitId}")
    }

    fun reportLoadSuccess(advertiserType: String?, unitId: String?) {
        AiolosAnalytics.get().recordEvent(loadSuccessEventId, "成功", "${advertiserType}_${unitId}")
    }

    fun reportRequest(advertiserType: String?, unitId: String?) {
        AiolosAnalytics.get().recordEvent(requestEventId, advertiserType, "${advertiserType}_${unitId}")
    }

    fun reportBanner(advertiserType: String?, unitId: String?, simpleLayoutStyle: String?) {
        // Layout style "5" is recorded under the native-ad label, and any other value, null
        // included, under the Banner label, both on the same banner event.
        if ("5" == simpleLayoutStyle) {
            AiolosAnalytics.get().recordEvent(bannerEventId, "原生广告", "${advertiserType}_${unitId}")
        } else {
            AiolosAnalytics.get().recordEvent(bannerEventId, "Banner广告", "${advertiserType}_${unitId}")
        }
    }

    fun reportLoadFailure(advertiserType: String?, unitId: String, errorCode: String?) {
        // A failure is written twice. It goes once on the load-result event with the 失败 value, so
        // success and failure share one event, and once on the failure event with the error code,
        // which reads "null" when absent.
        AiolosAnalytics.get().recordEvent(loadSuccessEventId, "失败", "${advertiserType}_${unitId}")
        AiolosAnalytics.get().recordEvent(loadFailEventId, "${advertiserType}_${unitId}", errorCode.toString())
    }
}
