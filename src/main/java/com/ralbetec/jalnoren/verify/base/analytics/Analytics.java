package com.ralbetec.jalnoren.verify.base.analytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Passes the gate's events on to every registered listener. */
public class Analytics {
    private static final Analytics INSTANCE = new Analytics();
    private final List<AnalyticListener> listeners = new CopyOnWriteArrayList<>();

    public static Analytics get() {
        return INSTANCE;
    }

    /** A listener is kept once, however often it is registered. */
    public void register(AnalyticListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void onVerifyShow(int verifyType, int requestCode, int titleKind) {
        for (AnalyticListener l : listeners) l.onVerifyShow(verifyType, requestCode, titleKind);
    }

    public void cancel(int verifyType, int requestCode, int titleKind) {
        for (AnalyticListener l : listeners) l.cancel(verifyType, requestCode, titleKind);
    }

    public void onVerifySuccess(int verifyType, int requestCode, int titleKind) {
        for (AnalyticListener l : listeners) l.onVerifySuccess(verifyType, requestCode, titleKind);
    }

    public void onClickRight(int verifyType, int requestCode, int titleKind) {
        for (AnalyticListener l : listeners) l.onClickRight(verifyType, requestCode, titleKind);
    }

    public void onClickError(int verifyType, int requestCode, int titleKind) {
        for (AnalyticListener l : listeners) l.onClickError(verifyType, requestCode, titleKind);
    }

    public void onLock(int verifyType, int requestCode, int titleKind) {
        for (AnalyticListener l : listeners) l.onLock(verifyType, requestCode, titleKind);
    }

    public void trafficVerifySuccess() {
        for (AnalyticListener l : listeners) l.trafficVerifySuccess();
    }

    public void viewActivating(String page) {
        for (AnalyticListener l : listeners) l.viewActivating(page);
    }
}
