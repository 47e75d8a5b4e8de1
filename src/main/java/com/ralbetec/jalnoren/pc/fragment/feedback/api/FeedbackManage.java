/*
 * Lazily creates a FeedbackService from the account network manager and hands back that same
 * instance on later calls.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.api;

import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;

/**
 * 家长中心意见反馈
 */
public class FeedbackManage {

    private static FeedbackService service;

    public static FeedbackService getService() {
        if (service == null) {
            synchronized (FeedbackManage.class) {
                // Rechecked under the lock so a thread that waited for it does not create a second
                // service.
                if (service == null) {
                    service = BBNetWorkHelper.getAccountNetWorkManager()
                            .create(FeedbackService.class);
                }
            }
        }
        return service;
    }
}
