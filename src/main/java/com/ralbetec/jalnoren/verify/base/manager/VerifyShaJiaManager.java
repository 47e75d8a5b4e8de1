package com.ralbetec.jalnoren.verify.base.manager;

import com.ralbetec.jalnoren.base.proxy.AnalysisManager;

/** Records views and clicks of the verify page. */
public class VerifyShaJiaManager {
    private static final VerifyShaJiaManager INSTANCE = new VerifyShaJiaManager();

    public static VerifyShaJiaManager get() {
        return INSTANCE;
    }

    public void recordShow(String pageId) {
        AnalysisManager.recordEvent("verify_page_show", pageId);
    }

    public void recordClick(String action, String pageId) {
        AnalysisManager.recordEvent("verify_page_click", action, pageId);
    }
}
