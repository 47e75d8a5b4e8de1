/*
 * Thin wrapper that forwards events to AiolosAnalytics.get(). Two fixed events share one category.
 * The other two methods pass through any event id and category, and the last also adds a values
 * string.
 */
package com.jalnoren.plugin.babybusinterstitial.manager

import com.jalnoren.analytics.AiolosAnalytics

/**
 * 文件说明：Aiolos数据统计管理器
 */
object AiolosAnalyticsManager {
    const val analyticsAppKey = "JE5033AA0_CBD6_F936_1F01_6D47907E6AD7"
    const val analyticsSecretKey = "F7F474BC9_E887_81AB_B147_73A53410B886"
    const val analyticsSecondaryKey = "LBE7F7D12_9A87_FB3A_B10D_3D721A53E3FA"

    // Aiolos的事件参数
    private const val firstEventId = "967bff41-66ea-4dba-957e-eb9c901b0326"
    private const val secondEventId = "3e4e4525-d76e-493e-a166-6ac02f0ad65c"
    /**
     * Used only by recordFirstEvent and recordSecondEvent. The other methods take their category
     * from the caller.
     */
    private const val category = "jalnoren"

    /**
     * 上报Aiolos第一层打点事件
     */
    fun recordFirstEvent() {
        // Reports the first-layer event with the fixed id and category.
        AiolosAnalytics.get().recordEvent(firstEventId, category)
    }

    /**
     * 上报Aiolos第二层打点事件
     */
    fun recordSecondEvent() {
        // Same as recordFirstEvent, but with the second-layer id.
        AiolosAnalytics.get().recordEvent(secondEventId, category)
    }

    /**
     * 上报Aiolos事件
     */
    fun recordEvent2(eventId: String, categoryId: String) {
        AiolosAnalytics.get().recordEvent(eventId, categoryId)
    }

    /**
     * 上报Aiolos事件
     */
    fun recordEventWithValues(
            event: String, category: String, values: String
    ) {
        // Calls the three-argument recordEvent, which also sends the values string.
        AiolosAnalytics.get().recordEvent(event, category, values)
    }

}
