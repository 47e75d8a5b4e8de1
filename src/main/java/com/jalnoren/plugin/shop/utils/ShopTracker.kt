package com.jalnoren.plugin.shop.utils

import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager

/** The shop's analytics: records that the shop module started. */
object ShopTracker {
    fun start() {
        AiolosAnalysisManager.getInstance().recordEvent("ShopStart")
    }
}
