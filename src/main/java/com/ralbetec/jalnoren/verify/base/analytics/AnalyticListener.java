package com.ralbetec.jalnoren.verify.base.analytics;

/** Receives the events of the verify gate. */
public interface AnalyticListener {

    void onVerifyShow(int verifyType, int requestCode, int titleKind);

    void cancel(int verifyType, int requestCode, int titleKind);

    void onVerifySuccess(int verifyType, int requestCode, int titleKind);

    void onClickRight(int verifyType, int requestCode, int titleKind);

    void onClickError(int verifyType, int requestCode, int titleKind);

    void onLock(int verifyType, int requestCode, int titleKind);

    void trafficVerifySuccess();

    void viewActivating(String page);
}
