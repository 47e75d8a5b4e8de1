/*
 * Puts two analytics back ends behind static methods: each record call forwards the caller's event
 * value under a fixed event id, recordBaseEvent through AnalysisManager and recordAiolosEvent
 * through the AiolosAnalysisManager instance.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.analysis;

import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;

/**
 * <p>描述：分析统计事件类</p>
 * 1.基础分析事件<br>
 * 2.萌眼分析事件<br>
 */
public class ParentCenterAnalysis {
    /**
     * 基础分析事件id
     */
    public static final String baseEventId = "K3FC474A5_B80C_47D0_BB1B_82A24CF28F6D";
    /**
     * 萌眼分析事件id
     */
    public static final String aiolosEventId = "f76f4860-dd8b-499c-a776-07d044efc72b";

    /**
     * 上传基础分析数据
     *
     * @param eventValue 具体的事件内容
     */
    public static void recordBaseEvent(String eventValue) {
        AnalysisManager.recordEvent(baseEventId, eventValue);
    }

    /**
     * 上传萌眼分析数据
     *
     * @param eventValue 具体的事件内容
     */
    public static void recordAiolosEvent(String eventValue) {
        // The manager instance is fetched on every call rather than kept here.
        AiolosAnalysisManager.getInstance().recordEvent(aiolosEventId, eventValue);
    }
}
