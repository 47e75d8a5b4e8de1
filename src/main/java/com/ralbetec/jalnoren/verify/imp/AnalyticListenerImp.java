package com.ralbetec.jalnoren.verify.imp;

import com.ralbetec.jalnoren.base.proxy.AnalysisManager;
import com.ralbetec.jalnoren.verify.base.analytics.AnalyticListener;

/** Records the gate's events in the app's analytics, labelled with the place that opened it. */
public class AnalyticListenerImp implements AnalyticListener {
    private static final AnalyticListenerImp INSTANCE = new AnalyticListenerImp();
    private String from = "";

    public static AnalyticListenerImp get() {
        return INSTANCE;
    }

    public void setFrom(String place) {
        from = place == null ? "" : place;
    }

    private void record(String event, int verifyType, int requestCode, int titleKind) {
        AnalysisManager.recordEvent(event, from,
                verifyType + "_" + requestCode + "_" + titleKind);
    }

    @Override
    public void onVerifyShow(int verifyType, int requestCode, int titleKind) {
        record("verify_show", verifyType, requestCode, titleKind);
    }

    @Override
    public void cancel(int verifyType, int requestCode, int titleKind) {
        record("verify_cancel", verifyType, requestCode, titleKind);
    }

    @Override
    public void onVerifySuccess(int verifyType, int requestCode, int titleKind) {
        record("verify_success", verifyType, requestCode, titleKind);
    }

    @Override
    public void onClickRight(int verifyType, int requestCode, int titleKind) {
        record("verify_click_right", verifyType, requestCode, titleKind);
    }

    @Override
    public void onClickError(int verifyType, int requestCode, int titleKind) {
        record("verify_click_error", verifyType, requestCode, titleKind);
    }

    @Override
    public void onLock(int verifyType, int requestCode, int titleKind) {
        record("verify_lock", verifyType, requestCode, titleKind);
    }

    @Override
    public void trafficVerifySuccess() {
        AnalysisManager.recordEvent("verify_traffic_success", from);
    }

    @Override
    public void viewActivating(String page) {
        AnalysisManager.recordEvent("verify_page_active", page);
    }
}
