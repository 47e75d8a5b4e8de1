/*
 * Manages one video pause ad through static state, with a Once tag enforcing its show interval.
 * preloadFromList picks the first config whose plugin exists and accepts it, then stores it in
 * currentBean and preloads it. getVideoPatchView returns the plugin's view only when the switch,
 * network and payment checks pass, the plugin is ready and the interval has passed, and it marks
 * the tag when returning a view. When the plugin is not ready, it preloads again instead. Closing
 * an ad also preloads again through the callback.
 */
package com.jalnoren.plugin.admanager.helper;

import android.view.View;

import com.jalnoren.analytics.AiolosAnalytics;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.interfaces.IInterstitialCallback;
import com.jalnoren.plugin.admanager.util.SwitchUtil;
import com.jalnoren.plugins.interfaces.IVideoPatchPre;
import com.jalnoren.plugins.pao.AccountPao;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.BusinessAdUtil;
import com.jalnoren.utils.PluginUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import jonathanfinerty.once.Once;

/**
 * 暂停广告帮助类
 */
public class VideoPatchHelper {
    /**
     * Config chosen by preloadFromList. While it is null, every public method returns null or
     * false.
     */
    private static AdConfigItemBean currentBean;

    //暂停预加载广告，广告api事件
    private static String umKeyEvent = "16e64539-4589-465b-99cb-7ab4e31b90b7";

    //暂停广告，展示事件
    private static String showEvent = "90812c09-3a73-4f16-8623-e2378abc31d7";

    //暂停预加载广告，失败事件
    private static String loadFailEvent = "54c1cc28-1bb0-48e1-be67-b527863f4278";

    //暂停预加载广告，点击事件
    private static String clickEvent = "46708d1d-6732-455e-a70c-c274f8eeb424";

    /**
     * Preloads currentBean again only when the pause-ad switch is on, the network suits
     * third-party ads and the user has not paid. It runs after an ad closes and when a view is
     * requested before the ad is ready.
     */
    private static void preloadIfAllowed() {
        if (!SwitchUtil.isVideoPatchOpen()) {
            //暂停预加载广告，广告开关未打开
            BBLogUtil.ad("VideoPatch: isVideoPatchOpen false");
            return;
        }
        // 判断网络环境是否符合要求
        if (!BusinessAdUtil.isRightNet4ThirdAd()) {
            //暂停预加载广告，网络不符合条件
            BBLogUtil.ad("VideoPatch: isRightNet4ThirdAd false");
            return;
        }
        // 是否付费
        if (AccountPao.isPaid()) {
            //暂停预加载广告，用户已付费
            BBLogUtil.ad("VideoPatch: isPaid true");
            return;
        }

        preloadCurrent();
    }

    /**
     * Each call builds a new callback. Only sendCloseCb does more than log and record events, by
     * preloading again.
     */
    private static IInterstitialCallback createCallback() {
        return new IInterstitialCallback() {

            @Override
            public void loadFailure(String adName, String msg) {
                BBLogUtil.e("VideoPatch", "loadFailure:" + adName + "," + msg);
                AiolosAnalytics.get().recordEvent(loadFailEvent, adName + "_" + msg);
            }

            @Override
            public void loadSuccess(String adName, String msg) {
                BBLogUtil.e("VideoPatch", "loadSuccess:" + adName + "," + msg);
            }

            @Override
            public void sendClickCb(String adName, String msg) {
                BBLogUtil.e("VideoPatch", "sendClickCb:" + adName + "," + msg);
                AiolosAnalytics.get().recordEvent(clickEvent, adName);
            }

            @Override
            public void sendCloseCb(String adName, String msg) {
                BBLogUtil.e("VideoPatch", "sendCloseCb:" + adName + "," + msg);
                preloadIfAllowed();
            }

            @Override
            public void sendShowCb(String adName, String msg) {
                BBLogUtil.e("VideoPatch", "sendShowCb:" + adName + "," + msg);
                AiolosAnalytics.get().recordEvent(showEvent, adName);
            }

            @Override
            public void sendUmAdKey(String adName, String msg) {
                BBLogUtil.e("VideoPatch", "sendUmAdKey:" + adName + "," + msg);
                AiolosAnalytics.get().recordEvent(umKeyEvent, adName);
            }
        };

    }

    public static View getVideoPatchView() {

        if (currentBean == null) {
            return null;
        }

        if (!SwitchUtil.isVideoPatchOpen()) {
            BBLogUtil.ad("VideoPatch: isVideoPatchOpen false");
            return null;
        }

        // 判断网络环境是否符合要求
        if (!BusinessAdUtil.isRightNet4ThirdAd()) {
            BBLogUtil.ad("VideoPatch: isRightNet4ThirdAd false");
            return null;
        }

        //是否付费会员
        if (AccountPao.isPaid()) {
            BBLogUtil.ad("VideoPatch: isPaid true");
            return null;
        }


        IVideoPatchPre plugin     = null;
        String         remoteName = AdHelper.getAdvertiserName(currentBean.getAdvertiserType());
        try {
            plugin = (IVideoPatchPre) PluginUtil.INSTANCE.getPluginWithoutCheck(remoteName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (plugin == null) {
            return null;
        }
        // Readiness is tested before the interval, so a plugin that is not ready always triggers a
        // preload, while a ready plugin blocked by the interval does not.
        if (plugin.isVideoPatchPreRead()) {

            // A negative interval skips the check and never marks the tag. With interval 30, a
            // request 10 seconds after the last mark returns null; after 30 seconds the tag is
            // marked again and the view is returned.
            if (currentBean.getShowIntervalInt() >= 0) {
                //广告展示时，时间间隔不足
                if (Once.beenDone(TimeUnit.SECONDS, currentBean.getShowIntervalInt(), "AD_VIDEO_PATCH_PRE")) {
                    return null;
                }

                Once.markDone("AD_VIDEO_PATCH_PRE");
            }
            return plugin.getVideoPatchPreAdView(currentBean, createCallback());
        }
        // 广告未就绪，重新预加载
        preloadIfAllowed();

        return null;
    }

    /**
     * 预加载广告
     */
    private static void preloadCurrent() {
        // Runs no switch, network or payment checks itself; preloadIfAllowed applies them before
        // calling it.
        if (currentBean == null) {
            return;
        }
        IVideoPatchPre plugin     = null;
        String         remoteName = AdHelper.getAdvertiserName(currentBean.getAdvertiserType());
        try {
            plugin = (IVideoPatchPre) PluginUtil.INSTANCE.getPluginWithoutCheck(remoteName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (plugin == null) {
            return;
        }
        plugin.preloadVideoPatchPre(currentBean, createCallback());
    }

    /**
     * Uses the same interval test as getVideoPatchView, but only reads it and never marks the tag.
     * It skips the switch, network and payment checks, so true here does not guarantee
     * getVideoPatchView returns a view.
     */
    public static boolean isReadyToShow() {
        if (currentBean == null) {
            return false;
        }
        if (currentBean.getShowIntervalInt() >= 0 && Once.beenDone(TimeUnit.SECONDS, currentBean.getShowIntervalInt(), "AD_VIDEO_PATCH_PRE")) {
            return false;
        }
        IVideoPatchPre plugin     = null;
        String         remoteName = AdHelper.getAdvertiserName(currentBean.getAdvertiserType());
        try {
            plugin = (IVideoPatchPre) PluginUtil.INSTANCE.getPluginWithoutCheck(remoteName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (plugin == null) {
            return false;
        }
        return plugin.isVideoPatchPreRead();
    }

    /**
     * An entry is accepted when its plugin exists and checkVideoPatchPre passes; no switch,
     * network or payment checks apply here. The first accepted entry wins and the loop stops. With
     * no accepted entry, currentBean keeps its old value.
     */
    public static void preloadFromList(List<AdConfigItemBean> adConfig) {

        if (adConfig == null || adConfig.isEmpty()) {
            return;
        }

        for (AdConfigItemBean adConfigItemBean : adConfig) {

            if (adConfigItemBean == null) {
                continue;
            }
            IVideoPatchPre plugin;

            String remoteName = AdHelper.getAdvertiserName(adConfigItemBean.getAdvertiserType());
            plugin = null;
            try {
                plugin = (IVideoPatchPre) PluginUtil.INSTANCE.getPluginWithoutCheck(remoteName);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (plugin == null) {
                continue;
            }
            if (!plugin.checkVideoPatchPre(adConfigItemBean)) {
                continue;
            }
            currentBean = adConfigItemBean;

            preloadCurrent();

            break;
        }
    }

}
