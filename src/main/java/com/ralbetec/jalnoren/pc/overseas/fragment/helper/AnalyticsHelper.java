/*
 * Sends two fixed analytics events through AnalysisManager: one recorded on its own, the other
 * recorded together with a title the caller supplies.
 */
package com.ralbetec.jalnoren.pc.overseas.fragment.helper;

import com.ralbetec.jalnoren.base.proxy.AnalysisManager;

/**
 * 数据统计帮助类
 */
public class AnalyticsHelper {
    /**
     * 触发默认数据统计
     */
    public static void trackDefaultEvent() {
        AnalysisManager.recordEvent("Y6A15C3F6_1B6F_8BC4_FCFB_5A43A6600199");
    }

    /**
     * 触发数据统计
     */
    public static void trackEvent(String title) {
        AnalysisManager.recordEvent("KA80A886F_6FE4_0191_874D_A0A1F0B1F271", title);
    }
}
