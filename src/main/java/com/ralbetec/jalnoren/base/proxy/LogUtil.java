package com.ralbetec.jalnoren.base.proxy;

import android.util.Log;

/** The app's log proxy: plain and tagged loggers over android.util.Log. */
public class LogUtil {
    private static final String TAG = "BBLog";

    /** A logger whose tags prefix every line; addTags gives a new logger, so shared ones keep their tags. */
    public static class Logger {
        private final String prefix;

        Logger(String prefix) {
            this.prefix = prefix;
        }

        public Logger addTags(String... tags) {
            StringBuilder sb = new StringBuilder(prefix);
            if (tags != null) {
                for (String tag : tags) {
                    if (tag != null && !tag.isEmpty()) {
                        sb.append('[').append(tag).append(']');
                    }
                }
            }
            return new Logger(sb.toString());
        }

        public void log(String... msgs) {
            StringBuilder sb = new StringBuilder(prefix);
            if (msgs != null) {
                for (String msg : msgs) {
                    sb.append(' ').append(msg);
                }
            }
            Log.d(TAG, sb.toString());
        }
    }

    public static Logger addTags(String... tags) {
        return new Logger("").addTags(tags);
    }

    public static Logger game() {
        return addTags("Game");
    }

    public static Logger ad() {
        return addTags("AD");
    }

    public static Logger ad_Splash() {
        return addTags("AD", "Splash");
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
