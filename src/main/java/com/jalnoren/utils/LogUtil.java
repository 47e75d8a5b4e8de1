package com.jalnoren.utils;

/** Log calls under an older name; they go to BBLogUtil (tag first, as the callers write it). */
public class LogUtil {
    public static void e(String msg) {
        BBLogUtil.e(msg);
    }

    public static void e(String tag, String msg) {
        BBLogUtil.e(tag, msg);
    }

    /** Trace log of the old modules. */
    public static void t(String msg) {
        BBLogUtil.d(msg);
    }
}
