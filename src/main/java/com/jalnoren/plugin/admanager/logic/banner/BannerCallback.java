/*
 * Reacts to banner lifecycle events for one page by logging them, sending analytics events through
 * Umeng and AiolosAnalytics, and showing or hiding that page's banner through BannerUtil. It keeps
 * the page name and the page-to-BannerItem map given at construction. onExposure and onExposureDG
 * show the page's banner and onDismiss hides it. Shows and leave-app events are also recorded in
 * BannerHelper's singleton. The two Banner events keyed by the constants fire only for pages whose
 * name contains WebViewActivity and ads not named bannerB.
 */
package com.jalnoren.plugin.admanager.logic.banner;

import android.text.TextUtils;

import com.jalnoren.analytics.AiolosAnalytics;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.interfaces.IBannerCallback;
import com.jalnoren.plugin.admanager.helper.BannerHelper;
import com.jalnoren.plugin.admanager.util.BannerUtil;
import com.jalnoren.plugin.admanager.util.UmAdUtil;
import com.jalnoren.umeng.UmengAnalytics;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.RxBus;
import com.jalnoren.utils.UIUtil;

import java.util.Map;

/**
 * Banner 回调
 */
public class BannerCallback implements IBannerCallback {
    /** 点击事件 */
    private static final String CLICK_EVENT_ID = "457820ae-0a37-4df5-ba2e-9449b5a60968";
    /** 曝光事件 */
    private static final String EXPOSURE_EVENT_ID = "e3843365-62ca-44e5-a2f7-56c1efacabde";
    public String pageName;
    /**
     * Page-name to BannerItem map passed in by the creator; BannerUtil receives it together with
     * pageName to pick this page's banner.
     */
    public Map<String, BannerItem> bannerItems;

    public BannerCallback(Map<String, BannerItem> bannerItems, String pageName) {
        this.bannerItems = bannerItems;
        this.pageName = pageName;
    }

    /**
     * 点击
     *
     * @param name 广告名字
     */
    @Override
    public void onClick(String name) {
        // An empty or null name skips all analytics, but the CLICK_BANNER bus event below still
        // fires with the page name.
        if (!TextUtils.isEmpty(name)) {
            BBLogUtil.ad("banner onClick:" + name);
            // 向AI统计点击
            AiolosAnalytics.get().recordEvent("46dc6b94-3c90-4ceb-b801-d4066171a324", name);
            // The page check is a substring match, so any page name containing WebViewActivity
            // qualifies; bannerB is left out of these two events.
            if (!name.equals("bannerB") && pageName.contains("WebViewActivity")) {
                UmengAnalytics.get().sendEvent(CLICK_EVENT_ID, "Banner");
                AiolosAnalytics.get().recordEvent(CLICK_EVENT_ID, "Banner");
            }
        }
        // 发送广告点击事件
        RxBus.get().post("CLICK_BANNER", pageName);
    }

    /**
     * 加载完成（可以显示广告内容了）
     *
     * @param name 广告名字
     */
    @Override
    public void onCreate(String name) {
        BBLogUtil.ad("banner onCreate:" + name);
        // 向Umeng统计
        UmengAnalytics.get().sendEvent("B40747BD4C6A494184D36EA01965ECBC", name, true);
        // Records the show in BannerHelper's singleton; onExposure makes the same call.
        BannerHelper.getInstance().recordBannerShow(name);
    }

    /**
     * 关闭
     *
     * @param name 广告名字
     */
    @Override
    public void onDismiss(String name) {
        BBLogUtil.ad("banner onDismiss:" + name);
        // Hiding is keyed by the page through the map and pageName; the dismissed ad's name
        // appears only in the log.
        BannerUtil.hideBannerByActivity(bannerItems, pageName);
    }

    /**
     * 失败
     *
     * @param name     广告名字
     * @param errorMsg 错误描述
     */
    @Override
    public void onError(String name, String errorMsg) {
        BBLogUtil.ad("banner onError:" + name + " = " + errorMsg);
        // 向Umeng统计请求失败
        UmengAnalytics.get().sendEventWithMap("5AF0FDAD6B662F83584E89791B391B4C", name, errorMsg, true);
        // 上报错误信息
        UmAdUtil.reportAdWithSuffix(name, errorMsg);
    }

    /**
     * 失败
     *
     * @param errorMsg 错误描述
     */
    @Override
    public void onErrorDG(String errorMsg) {
        // Only logs; unlike onError, nothing is sent to analytics or reported.
        BBLogUtil.ad("banner onError: dg = " + errorMsg);
    }

    /**
     * 显示的时候调用
     *
     * @param name 广告名字
     */
    @Override
    public void onExposure(String name) {
        BBLogUtil.ad("banner onExposure:" + name + ";" + pageName);
        // 向AI统计曝光
        AiolosAnalytics.get().recordEvent("Z62C48BA3_F5CA_BF6D_3BBE_B174884A5F93", name);
        BannerHelper.getInstance().recordBannerShow(name);
        // 显示当前页面的 banner
        UIUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BannerUtil.showBannerByActivity(bannerItems, pageName);
            }
        });
        // Same page and name filter as in onClick.
        if (!name.equals("bannerB") && pageName.contains("WebViewActivity")) {
            UmengAnalytics.get().sendEvent(EXPOSURE_EVENT_ID, "Banner");
            AiolosAnalytics.get().recordEvent(EXPOSURE_EVENT_ID, "Banner");
        }
    }

    /**
     * DG banner 曝光时调用
     */
    @Override
    public void onExposureDG() {
        BBLogUtil.ad("banner onExposureDG");
        // 显示当前页面的 banner
        BannerUtil.showBannerByActivity(bannerItems, pageName);
    }

    /**
     * 点击离开应用
     *
     * @param name 广告名字
     */
    @Override
    public void onLeaveApp(String name) {
        BBLogUtil.ad("banner onLeaveApp:" + name);
        // umeng事件统计
        UmengAnalytics.get().sendEvent("2F69297A5EB448D6098785C5E3B21EEE", name, true);
        // banner统计
        BannerHelper.getInstance().bannerShowStartTime = System.currentTimeMillis() / 1000;
        BannerHelper.getInstance().bannerShowName = name;
    }

    /**
     * 开始请求时调用
     *
     * @param name   广告名字
     * @param config 广告配置
     */
    @Override
    public void onRequest(String name, AdConfigItemBean config) {
        // 向AI统计请求
        AiolosAnalytics.get().recordEvent("0cdcfa1a-07f3-46e5-8f5a-3049a809ef39", name);
    }
}
