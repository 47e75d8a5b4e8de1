package com.jalnoren.utils;

import android.os.CountDownTimer;

/** A one-second countdown that reports each tick and its end. */
public class CountTimeHelp {
    /** onCount gets the seconds left as day (hour, min, sec stay 0); onFinish comes at zero. */
    public interface OnCountListener {
        void onCount(int day, int hour, int min, int sec);

        void onFinish();
    }

    private final int seconds;
    private OnCountListener listener;
    private CountDownTimer timer;

    private CountTimeHelp(int seconds) {
        this.seconds = seconds;
    }

    public static CountTimeHelp newCountDownHelp(int seconds) {
        return new CountTimeHelp(seconds);
    }

    public void setOnCountListener(OnCountListener listener) {
        this.listener = listener;
    }

    public void start() {
        stop();
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onCount((int) Math.ceil(millisUntilFinished / 1000.0), 0, 0, 0);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
