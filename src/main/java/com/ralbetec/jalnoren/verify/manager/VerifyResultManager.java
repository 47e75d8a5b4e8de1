package com.ralbetec.jalnoren.verify.manager;

import com.ralbetec.jalnoren.verify.VerifyConfig;
import com.ralbetec.jalnoren.verify.base.IVerifyForm;

/** Hands the result of the pending verify request to its callback, then clears it. */
public class VerifyResultManager {
    /** The request in progress, or null. */
    public static volatile IVerifyForm.Builder builder;

    /** The gate was passed. */
    public static void onVerifySuccess() {
        VerifyConfig.get().setLastUnLockTime(System.currentTimeMillis());
        post(true);
    }

    /** The gate was skipped inside the avoid-verify time: a pass. */
    public static void onVerifyNoValidation() {
        post(true);
    }

    /** The gate failed, was closed, or could not open. */
    public static void onVerifyFail() {
        post(false);
    }

    private static void post(boolean pass) {
        IVerifyForm.Builder request;
        synchronized (VerifyResultManager.class) {
            request = builder;
            builder = null;
        }
        if (request == null || request.callback == null) {
            return;
        }
        if (pass) {
            request.callback.onSuccess();
        } else {
            request.callback.onFail();
        }
    }
}
