/*
 * Sends app, ad, game and statistics log messages both to the LogUtil console logger and to the
 * debug system's log control, and does nothing unless BBHelper reports debug mode. Ad helpers
 * funnel into adLog, which places the ad kind in front of the caller's tags through
 * combinationTags; the statistics helpers do the same with a fixed name. isShowLog and isDebug
 * give the same answer.
 */
package com.jalnoren.utils;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.debug.base.DebugSystemManager;

public class BBLogUtil {
    private static final String VERBOSE = "Verbose";
    private static final String DEBUG = "Debug";
    private static final String INFO = "Info";
    private static final String WARN = "Warn";
    private static final String ERROR = "Error";
    private static final String AD = "AD";
    private static final String RV = "RewardedVideo";
    private static final String IN = "Interstitial";
    private static final String SP = "Splash";
    private static final String BA = "Banner";

    /**
     * Gate checked by almost every logging method here; when it returns false nothing reaches the
     * console or the debug system.
     */
    public static boolean isShowLog() {
        return BBHelper.isDebug();
    }

    public static boolean isDebug() {
        return BBHelper.isDebug();
    }

    public static boolean isAutoDebug() {
        return BBHelper.isAutoDebugMode();
    }

    /**
     * Logs to the console under the action tag and also adds a game entry to the debug system.
     */
    public static void gameLog(String gameId, String gameName, String action) {
        if (!isShowLog()) {
            return;
        }
        LogUtil.game().addTags(action).log(gameName, gameId);
        DebugSystemManager.getDebugLogControl().addGameLog(gameId, action, gameName);
    }

    public static void ad(String msg) {
        adLog(msg, AD);
    }

    /**
     * Resolves to the varargs overload with one empty tag, so the debug system receives tags
     * ["Interstitial", ""].
     */
    public static void inAd(String msg) {
        inAd(msg, "");
    }

    /**
     * Unlike the other ad helpers, this single-argument form writes straight to the splash ad
     * logger, with no debug-mode check and no debug-system entry.
     */
    public static void spAd(String msg) {
        LogUtil.ad_Splash().log(msg);
    }

    public static void rvAd(String msg) {
        rvAd(msg, "");
    }

    public static void baAd(String msg) {
        baAd(msg, "");
    }

    public static void ad(String msg, String... where) {
        adLog(msg, AD, where);
    }

    public static void inAd(String msg, String... where) {
        adLog(msg, IN, where);
    }

    public static void spAd(String msg, String... where) {
        adLog(msg, SP, where);
    }

    public static void rvAd(String msg, String... where) {
        adLog(msg, RV, where);
    }

    public static void baAd(String msg, String... where) {
        adLog(msg, BA, where);
    }

    /**
     * Adds a statistics entry tagged "umeng" followed by the caller's tags; nothing is written to
     * the console.
     */
    public static void umeng(String action, String... tag) {
        if (isShowLog()) {
            DebugSystemManager.getDebugLogControl().addStatisticalLog(action, combinationTags("umeng", tag));
        }
    }

    public static void aiolos(String action, String... tag) {
        if (isShowLog()) {
            DebugSystemManager.getDebugLogControl().addStatisticalLog(action, combinationTags("aiolos", tag));
        }
    }

    /** A step of the app's start, under the "startup_flow" tag. */
    public static void startupFlow(String msg) {
        d("startup_flow", msg);
    }

    /**
     * One-argument forms pass the message first and an empty third argument to addAppLog.
     */
    public static void d(String msg) {
        if (!isShowLog()) {
            return;
        }
        LogUtil.d(msg);
        DebugSystemManager.getDebugLogControl().addAppLog(msg, DEBUG, "");
    }

    public static void e(String msg) {
        if (!isShowLog()) {
            return;
        }
        LogUtil.e(msg);
        DebugSystemManager.getDebugLogControl().addAppLog(msg, ERROR, "");
    }

    public static void i(String msg) {
        if (!isShowLog()) {
            return;
        }
        LogUtil.i(msg);
        DebugSystemManager.getDebugLogControl().addAppLog(msg, INFO, "");
    }

    public static void v(String msg) {
        if (!isShowLog()) {
            return;
        }
        LogUtil.v(msg);
        DebugSystemManager.getDebugLogControl().addAppLog(msg, VERBOSE, "");
    }

    public static void w(String msg) {
        if (!isShowLog()) {
            return;
        }
        LogUtil.w(msg);
        DebugSystemManager.getDebugLogControl().addAppLog(msg, WARN, "");
    }

    /**
     * Two-argument forms pass the tag in addAppLog's first slot and the message in its third.
     */
    public static void d(String msg, String tag) {
        if (!isShowLog()) {
            return;
        }
        LogUtil.d(msg, tag);
        DebugSystemManager.getDebugLogControl().addAppLog(tag, DEBUG, msg);
    }

    public static void e(String msg, String tag) {
        if (!isShowLog()) {
            return;
        }
        LogUtil.e(msg, tag);
        DebugSystemManager.getDebugLogControl().addAppLog(tag, ERROR, msg);
    }

    public static void i(String msg, String tag) {
        if (!isShowLog()) {
            return;
        }
        LogUtil.i(msg, tag);
        DebugSystemManager.getDebugLogControl().addAppLog(tag, INFO, msg);
    }

    public static void v(String msg, String tag) {
        if (!isShowLog()) {
            return;
        }
        LogUtil.v(msg, tag);
        DebugSystemManager.getDebugLogControl().addAppLog(tag, VERBOSE, msg);
    }

    public static void w(String msg, String tag) {
        if (!isShowLog()) {
            return;
        }
        LogUtil.w(msg, tag);
        DebugSystemManager.getDebugLogControl().addAppLog(tag, WARN, msg);
    }

    /**
     * Throwables go only to the console logger, not to the debug system.
     */
    public static void e(Throwable e) {
        if (!isShowLog()) {
            return;
        }
        LogUtil.e(e);
    }

    public static void sendSDKLog(String logId, String detailId, String code) {
    }


    /**
     * Builds a new array with logName first, e.g. ("umeng", "a", "b") gives ["umeng", "a", "b"]; a
     * null tag array gives ["umeng"], and no tags at all gives the same.
     */
    private static String[] combinationTags(String logName, String... tag) {
        String[] where = null;
        if (tag != null) {
            where = new String[tag.length + 1];
            where[0] = logName;
            for (int i = 0; i < tag.length; i++) {
                where[i + 1] = tag[i];
            }
        } else {
            where = new String[]{logName};
        }
        return where;
    }

    /**
     * The console entry carries only the caller's tags, while the debug-system entry also has
     * logName in front of them.
     */
    private static void adLog(String msg, String logName, String... tag) {
        if (isShowLog()) {
            // 打印接口的调用
            LogUtil.ad().addTags(tag).log(msg);
            // 添加到调试系统的广告日志
            DebugSystemManager.getDebugLogControl().addAdLog(msg, combinationTags(logName, tag));
        }
    }

}
