package com.ralbetec.jalnoren.pc.fragment.aboutus.helper;

import com.ralbetec.jalnoren.pc.fragment.feedback.analysis.ParentCenterAnalysis;

/**
 * The about-us page's analytics: page shows and contact clicks, as parent-centre base events.
 */
public class AboutUsAnalysisHelper {
    private static final AboutUsAnalysisHelper INSTANCE = new AboutUsAnalysisHelper();

    public static AboutUsAnalysisHelper getInstance() {
        return INSTANCE;
    }

    public void recordPageShow() {
        ParentCenterAnalysis.recordBaseEvent("关于我们-页面曝光");
    }

    public static void recordContactClick(String type) {
        ParentCenterAnalysis.recordBaseEvent("关于我们-点击联系方式-" + type);
    }
}
