/*
 * Manages one shutdown ad through static state. preloadFromList picks the first config whose
 * plugin exists, accepts it and passes canShow, then stores it in currentBean and preloads it.
 * isReadyToShow combines plugin readiness, canShow, a minimum interval and a daily show limit,
 * both kept in preferences under keys built from app id and unit id. The callbacks from
 * createCallback record analytics, store the show time, count and date when the ad is shown, and
 * preload again after close. isShowLimitReached loads the stored count into the static showCount
 * that sendShowCb later stores plus one.
 */
package com.jalnoren.plugin.admanager.helper;

import android.text.TextUtils;

import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.bean.AdShutdownBean;
import com.jalnoren.interfaces.IShutdownAdCallback;
import com.jalnoren.plugin.admanager.util.SwitchUtil;
import com.jalnoren.plugins.interfaces.IShutdownAd;
import com.jalnoren.plugins.pao.AccountPao;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.BusinessAdUtil;
import com.jalnoren.utils.DateUtil;
import com.jalnoren.utils.PluginUtil;
import com.jalnoren.utils.SpUtil;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 退屏广告帮助类
 */
public class ShutdownAdHelper {
    /**
     * Fallback interval in seconds, five minutes, used when the config's interval is negative.
     */
    private static final int DEFAULT_INTERVAL = 5 * 60;
    /**
     * Config chosen by preloadFromList, which every other method acts on. It stays null until some
     * config passes.
     */
    private static       AdConfigItemBean currentBean;
    /**
     * Show limit value meaning no daily cap.
     */
    private static final int          NONE = -1;
    /**
     * Show count for currentBean as last read or reset by isShowLimitReached. sendShowCb stores
     * this value plus one.
     */
    private static       int          showCount;
    private static final String TAG = "ShutdownAdHelper";

    //退屏广告，展示事件
    private static String showEvent = "0a3833fe-c135-4eb4-adff-8b12a7786161";

    //退屏预加载广告，失败事件
    private static String loadFailEvent = "efbcf6d5-8f3a-4cdc-87e3-aed51726ec29";

    //退屏预加载广告，点击事件
    private static String clickEvent = "7af155eb-9cd5-4d5c-9241-af2e55f5ba91";

    //广告api事件
    private static String umKeyEvent = "faa5461e-578d-4781-a19d-670f96e6b39c";

    /**
     * 每次预加载之前先检查此广告是否可以展示
     */
    private static boolean canShow(AdConfigItemBean adConfigItemBean) {
        if (!SwitchUtil.isShutdownAdOpen()) {
            BBLogUtil.ad("ShutdownAdHelper: isVideoPatchOpen false");
            return false;
        }
        // 判断网络环境是否符合要求
        if (!BusinessAdUtil.isRightNet4ThirdAd()) {
            BBLogUtil.ad("ShutdownAdHelper:  isRightNet4ThirdAd false");
            return false;
        }
        // 是否付费
        if (AccountPao.isPaid()) {
            BBLogUtil.ad("ShutdownAdHelper: isPaid true");
            return false;
        }
        // Null is checked last, so a null config still runs the switch, network and payment checks
        // and their logs.
        return adConfigItemBean != null;
    }

    /**
     * 广告关闭后重新加载下一个广告
     */
    private static void reloadAfterClose() {
        if (!canShow(currentBean)) {
            return;
        }
        // Preloads the same currentBean again rather than moving to another config.
        preloadCurrentAd();
    }

    /**
     * 预加载广告
     */
    private static void preloadCurrentAd() {
        if (currentBean == null) {
            return;
        }
        IShutdownAd shutdownAd = null;
        String      remoteName = AdHelper.getAdvertiserName(currentBean.getAdvertiserType());
        try {
            shutdownAd = (IShutdownAd) PluginUtil.INSTANCE.getPluginWithoutCheck(remoteName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A failed lookup was printed above and leaves shutdownAd null, so the preload is skipped
        // and no callback fires.
        if (shutdownAd == null) {
            return;
        }
        BBLogUtil.e(TAG,"preload");

        // Each preload gets a fresh callback object, and all of them share the static state.
        shutdownAd.preloadShutdownAd(currentBean, createCallback());
    }

    /**
     * 根据配置预加载退屏广告
     */
    public static void preloadFromList(List<AdConfigItemBean> adConfig) {

        if (adConfig == null || adConfig.isEmpty()) {
            return;
        }

        // Config order is priority. The first entry that has a plugin, passes checkShutdownAd and
        // passes canShow becomes currentBean, and the loop stops after starting its preload. If
        // none passes, currentBean keeps its previous value.
        for (AdConfigItemBean adConfigItemBean : adConfig) {

            if (adConfigItemBean == null) {
                continue;
            }

            String        remoteName = AdHelper.getAdvertiserName(adConfigItemBean.getAdvertiserType());
            IShutdownAd shutdownAd = null;

            try {
                shutdownAd = (IShutdownAd) PluginUtil.INSTANCE.getPluginWithoutCheck(remoteName);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (shutdownAd == null) {
                continue;
            }
            if (!shutdownAd.checkShutdownAd(adConfigItemBean)) {
                continue;
            }
            if (!canShow(adConfigItemBean)) {
                continue;
            }
            currentBean = adConfigItemBean;

            preloadCurrentAd();

            break;
        }
    }

    /**
     * Returns true while the last recorded show is more recent than the interval; a null config
     * also returns true. The interval in seconds is multiplied by 1000, so 60 gives 60000 ms, and
     * a negative value falls back to 300000 ms. With no stored time, it stores the current time
     * and returns false.
     */
    private static boolean isWithinInterval(AdConfigItemBean bean) {
        if (bean == null) {
            return true;
        }
        long showIntervalInt = bean.getShowIntervalInt() * 1000;
        if (showIntervalInt < 0) {
            showIntervalInt = DEFAULT_INTERVAL * 1000;
        }
        String curAdUnitIdInterval = buildIntervalKey(bean);
        //再次投放时间间隔
        long sharedPreferencesShowInterval = SpUtil.getLong(curAdUnitIdInterval, 0);
        long curTime                       = System.currentTimeMillis();

        if (sharedPreferencesShowInterval == 0) {
            SpUtil.putLong(curAdUnitIdInterval, curTime);
            return false;
        }

        BBLogUtil.e(TAG, "curTime  = " + curTime);
        BBLogUtil.e(TAG, "lastShowTime  = " + sharedPreferencesShowInterval);

        // Math.abs treats a timestamp in the future like one in the past. Example: a last show
        // 10000 ms ago with a 60000 ms interval returns true.
        return Math.abs(curTime - sharedPreferencesShowInterval) < showIntervalInt;
    }

    /**
     * Null counts as reached; a limit of NONE never does.
     */
    private static boolean isShowLimitReached(AdConfigItemBean bean) {
        if (bean == null) {
            return true;
        }

        if (bean.getShowLimit() == NONE) {
            //不限制投放次数
            return false;
        }

        String curAdLimitKey   = buildLimitKey(bean);
        String curAdShowTime   = buildShowTimeKey(bean);
        String curAdShowDate   = buildShowDateKey(bean);
        String curDate         = DateUtil.getCurDate();
        int    localShowLimit  = SpUtil.getInt(curAdLimitKey, -1);

        // A stored limit that differs from the config, including the first call where -1 is read
        // back, resets the count, stores today's date and the new limit, and returns false.
        // Example: config limit 3 with stored -1 stores 3 and returns false.
        if (bean.getShowLimit() != localShowLimit) {
            //配置发生变化,各种数据都重置一下
            showCount = 0;
            SpUtil.remove(curAdShowTime);
            SpUtil.putString(curAdShowDate, curDate);
            SpUtil.putInt(curAdLimitKey, bean.getShowLimit());
            return false;
        }
        //判断日期,如果不是当日,重置已经展示次数
        String localDate = SpUtil.getString(curAdShowDate, "");

        // On a new day, the stored count is cleared and the call returns false. The stored date
        // stays until sendShowCb writes today's date on the next show.
        if (!TextUtils.equals(curDate, localDate)) {
            //如果是新的一天,数据都重置一下
            showCount = 0;
            SpUtil.remove(curAdShowTime);
            return false;
        }
        //每日限制投放次数
        showCount = SpUtil.getInt(curAdShowTime, 0);

        BBLogUtil.e(TAG, "curShowTime  = " + showCount);
        BBLogUtil.e(TAG, "localShowLimit  = " + localShowLimit);

        return showCount >= localShowLimit;
    }

    /**
     * Only sendCloseCb and sendShowCb change state. The other methods log, and all except
     * loadSuccess also record an analytics event.
     */
    private static IShutdownAdCallback createCallback() {
        return new IShutdownAdCallback() {

            @Override
            public void loadFailure(String adName, String msg) {
                BBLogUtil.e(TAG, "loadFailure:" + adName + "," + msg);
                AnalysisManager.recordEvent(loadFailEvent, adName + "_" + msg);
            }

            @Override
            public void loadSuccess(String adName, String msg) {
                BBLogUtil.e("ShutdownAd", "loadSuccess:" + adName + "," + msg);
            }

            @Override
            public void sendClickCb(String adName, String msg) {
                BBLogUtil.e(TAG, "sendClickCb:" + adName + "," + msg);
                AnalysisManager.recordEvent(clickEvent, adName);
            }

            @Override
            public void sendCloseCb(String adName, String msg) {
                BBLogUtil.e(TAG, "sendCloseCb:" + adName + "," + msg);
                //广告关闭会触发回调
                reloadAfterClose();
            }

            // Stores the interval start, the next count and today's date for currentBean, which
            // isWithinInterval and isShowLimitReached read later. The stored count uses showCount,
            // so it advances only when isShowLimitReached loaded it first.
            @Override
            public void sendShowCb(String adName, String msg) {
                //统计
                BBLogUtil.e(TAG, "sendShowCb:" + adName + "," + msg);
                AnalysisManager.recordEvent(showEvent, adName);
                //保存相应数据
                long curTime = System.currentTimeMillis();
                //间隔时间
                SpUtil.putLong(buildIntervalKey(currentBean), curTime);
                //限制次数
                SpUtil.putInt(buildShowTimeKey(currentBean), showCount + 1);
                //日期
                SpUtil.putString(buildShowDateKey(currentBean), DateUtil.getCurDate());
            }

            @Override
            public void sendUmAdKey(String adName, String msg) {
                //广告api次数
                BBLogUtil.e(TAG, "sendUmAdKey:" + adName + "," + msg);
                AnalysisManager.recordEvent(umKeyEvent, adName);
            }
        };

    }

    /**
     * Asks currentBean's plugin for the ad view with a fresh callback, or returns null when the
     * plugin is missing. It runs none of the readiness checks; those belong to isReadyToShow.
     */
    public static AdShutdownBean getShutdownView() {
        IShutdownAd plugin     = null;
        String      remoteName = AdHelper.getAdvertiserName(currentBean.getAdvertiserType());
        try {
            plugin = (IShutdownAd) PluginUtil.INSTANCE.getPluginWithoutCheck(remoteName);
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (plugin == null) {
            return null;
        }


        return plugin.getShutdownAdView(currentBean, createCallback());
    }

    /**
     * All four checks run and are logged even after one fails. isWithinInterval and
     * isShowLimitReached can write preferences and showCount as side effects.
     */
    public static boolean isReadyToShow() {
        if (currentBean == null) {
            return false;
        }
        IShutdownAd plugin     = null;
        String      remoteName = AdHelper.getAdvertiserName(currentBean.getAdvertiserType());
        try {
            plugin = (IShutdownAd) PluginUtil.INSTANCE.getPluginWithoutCheck(remoteName);
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (plugin == null) {
            return false;
        }
        boolean adReady = plugin.isShutdownAdReady();
        BBLogUtil.e(TAG + "a = " + adReady);

        boolean allowed = canShow(currentBean);
        BBLogUtil.e(TAG + "b = " + allowed);

        boolean intervalPassed = !isWithinInterval(currentBean);
        BBLogUtil.e(TAG + "c = " + intervalPassed);

        boolean belowLimit = !isShowLimitReached(currentBean);
        BBLogUtil.e(TAG + "d = " + belowLimit);
        return adReady && allowed && intervalPassed && belowLimit;
    }

    /**
     * Every key starts with app id and unit id, so the date, count, limit and interval are kept
     * per ad unit; app a1 and unit u1 give a1_u1_show_date.
     */
    @NotNull
    private static String buildShowDateKey(AdConfigItemBean adConfigItemBean) {
        return adConfigItemBean.getAdAppId() + "_" + adConfigItemBean.getAdUnitId() + "_" + "show_date";
    }

    @NotNull
    private static String buildShowTimeKey(AdConfigItemBean adConfigItemBean) {
        return adConfigItemBean.getAdAppId() + "_" + adConfigItemBean.getAdUnitId() + "_" + "show_time";
    }

    /**
     * Holds the last applied showLimit, so isShowLimitReached can detect a changed config.
     */
    @NotNull
    private static String buildLimitKey(AdConfigItemBean adConfigItemBean) {
        return adConfigItemBean.getAdAppId() + "_" + adConfigItemBean.getAdUnitId() + "_" + "limit";
    }

    @NotNull
    private static String buildIntervalKey(AdConfigItemBean adConfigItemBean) {
        return adConfigItemBean.getAdAppId() + "_" + adConfigItemBean.getAdUnitId() + "_" + "show_interval";
    }
}
