package com.jalnoren.plugin.babybusad.widgets;

/** The listeners through which the parts of the own video ad view report to it. */
public interface IBBAd {

    interface OnAdLoadingSuccessListener {
        void onSuccess(String adIdFolder, String stamp);
    }

    interface OnAdLoadingErrorListener {
        void onError();
    }

    interface OnAdLoadingListener {
        void loading(int progress);
    }

    interface OnVideoPlaySuccessListener {
        void onSuccess(String adIdFolder, String stamp);
    }

    interface OnVideoPlayErrorListener {
        void onError();
    }

    interface OnVideoCountDownListener {
        void countDown(long total, long current);
    }

    interface OnAdCompletionListener {
        void onCompletion();
    }

    interface OnAdCloseListener {
        void onClose();
    }

    interface OnAdPlayAgainListener {
        void onPlay();
    }

    interface OnAdInstallAppListener {
        void onInstall();
    }
}
