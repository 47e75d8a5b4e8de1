/*
 * Declares two string constants used as tracking event ids.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.analysis;

/**
 * 萌眼埋点事件id
 */
public interface ParentCenterAiolos {

    String aiolosEventId = "B25196E67_88CF_8198_7D96_8B88C9F8FF76";

    String analysisEventId = "Y7F0F4F81_C5FF_989A_DB67_2028DE42AE79";
}
