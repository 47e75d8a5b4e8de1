/*
 * Singleton that starts ad setup at app launch and routes banner and open-screen requests.
 * initAdManager branches on the build type. International builds request the ad switch and a
 * server ad config whose interstitial, rewarded-video and banner lists feed the plugins, falling
 * back to local lists. Domestic builds report stored banner stats, refresh the IP, then request
 * the switch and an ad config whose callbacks fill bannerList, secondaryBannerConfig and
 * openScreenList. Open-screen configs reach the helper only once both ready flags are set,
 * whichever callback comes last, and banner lists received while the banner switch is off wait in
 * pendingBannerList.
 */
package com.jalnoren.plugin.admanager.manager;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.jalnoren.app.App;
import com.jalnoren.bean.ADMediaBean;
import com.jalnoren.bean.AdConfigBean;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.interfaces.IShowOpenScreenCallback;
import com.jalnoren.managers.AppAdManager;
import com.jalnoren.plugin.admanager.dl.AdManagerManager;
import com.jalnoren.plugin.admanager.helper.AdConfigHelper;
import com.jalnoren.plugin.admanager.helper.AdSwitchHelper;
import com.jalnoren.plugin.admanager.helper.BannerHelper;
import com.jalnoren.plugin.admanager.helper.DomesticInterstitialHelper;
import com.jalnoren.plugin.admanager.helper.IpHelper;
import com.jalnoren.plugin.admanager.helper.MediaHelper;
import com.jalnoren.plugin.admanager.helper.OpenScreenHelper;
import com.jalnoren.plugin.admanager.helper.ShutdownAdHelper;
import com.jalnoren.plugin.admanager.helper.VideoPatchHelper;
import com.jalnoren.plugin.admanager.interfaces.IAdConfigCallback;
import com.jalnoren.plugin.admanager.interfaces.ISwitchCallback;
import com.jalnoren.plugin.admanager.util.SwitchUtil;
import com.jalnoren.plugin.admanager.util.UmAdUtil;
import com.jalnoren.plugins.pao.AccountPao;
import com.jalnoren.plugins.pao.AgeSettingPao;
import com.jalnoren.plugins.pao.BBAdSystemPao;
import com.jalnoren.plugins.pao.BannerManagerPao;
import com.jalnoren.plugins.pao.CustomShutdownPao;
import com.jalnoren.plugins.pao.GooglePlayPurchasesPao;
import com.jalnoren.plugins.pao.InterstitialPao;
import com.jalnoren.plugins.pao.RewardedVideoPao;
import com.jalnoren.umeng.UmengAnalytics;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.BusinessAdUtil;
import com.jalnoren.utils.CollectionUtil;
import com.jalnoren.utils.NetUtil;
import com.jalnoren.utils.PluginUtil;
import com.jalnoren.utils.SpUtil;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.UrlUtil;
import com.jalnoren.utils.downloadutils.BBCallback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Description：广告管理类<br>
 */
public class AdManager {

    /**
     * 海外广告类型
     */
    public static final String[] internationalAdTypes = {
            "4",
            "19",
    };

    /**
     * 国内广告类型
     */
    public static final String[] domesticAdTypes = {
            "1",
            "2",
            "3",
            "4",
            "16",
            "17",
            "22",
            "24",
            "28",
    };

    /*国内U3D超级应用的广告类型*/
    public static final String[] superAppAdTypes = {
            "1",
            "2",
            "3",
            "16",
            "17",
            "24",
            "28",
    };

    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialization makes that creation happen once across threads.
     */
    private static final class Holder {
        private static final AdManager instance = new AdManager();
    }

    /**
     * 获取 AdManager 实例
     */
    public static AdManager getInstance() {
        return Holder.instance;
    }


    /**
     * Replaced in onRefresh with the filtered open-screen configs; showOpenScreenIfReady passes it
     * to OpenScreenHelper.
     */
    private List<AdConfigItemBean> openScreenList = new ArrayList<>();
    /**
     * Replaced on each config onSuccess; prepareBannerList edits this same list in place before
     * every show.
     */
    private List<AdConfigItemBean> bannerList = new ArrayList<>();

    /**
     * Set by onMerge; when non-null, prepareBannerList puts it at index 0 and marks it with banner
     * type 1.
     */
    private AdConfigItemBean secondaryBannerConfig;
    /**
     * Set to true on both success and failure of the switch request; until then requestAdList
     * returns without requesting anything.
     */
    private boolean switchConfigReady = false;
    private boolean openScreenConfigReady = false;
    //开关关闭时暂存的banner数据
    private List<AdConfigItemBean> pendingBannerList;

    private AdManager() {

    }


    public void initAdManager() {
        BBLogUtil.ad("adManager init");
        initLog();
        // International and domestic builds follow separate startup paths; only the international
        // path calls requestAdData.
        if (ApkUtil.isInternationalApp()) {
            initInternationalAds();
        } else {
            initDomesticAds();
        }
    }

    private void initLog() {
        if (openScreenList == null) {
            openScreenList = new ArrayList<>();
            openScreenList.add(AdConfigHelper.getCachedAdConfigItem());
        }
    }

    private void initInternationalAds() {
        requestSwitchConfig();
        AppAdManager.get().startUp();
        requestAdData();
    }

    private void requestSwitchConfig() {
        // Without a network the switch callback never runs, so switchConfigReady stays false and
        // requestAdList keeps returning early.
        if (!NetUtil.isNetActive()) {
            return;
        }

        AdSwitchHelper.getInstance().requestAdSwitch(new ISwitchCallback() {
            @Override
            public void onSuccess() {
                // Success and failure take the same steps, so a failed switch request still
                // unlocks ad list requests using whatever state SwitchUtil already reports.
                switchConfigReady = true;
                requestAllAdLists();
                showOpenScreenIfReady();
                CustomShutdownPao.INSTANCE.requestData();
                // Retries banner setup with the list held back earlier; initBannerData creates its
                // own local-data manager when given null, and stores the list again if the switch
                // is still off.
                if (pendingBannerList != null) {
                    initBannerData(pendingBannerList, null);
                }
            }

            @Override
            public void onFail(String failInfo) {
                switchConfigReady = true;
                requestAllAdLists();
                showOpenScreenIfReady();
                CustomShutdownPao.INSTANCE.requestData();
                if (pendingBannerList != null) {
                    initBannerData(pendingBannerList, null);
                }
            }
        });
    }

    public void requestAdList(String adType) {
        BBLogUtil.d("requestAdList type = :" + adType);
        // Three gates in order: the switch request has finished, the switch enables this type, and
        // the build is not one for which ApkUtil.isLY returns true.
        if (!switchConfigReady || !isAdTypeEnabled(adType) || ApkUtil.isLY()) {
            return;
        }
        if (ApkUtil.isInternationalApp()) {
            MediaHelper.getInstance().requestMediaForType(adType);
        } else {
            MediaHelper.getInstance().requestMedia(adType);
        }
    }


    public boolean shouldShowOpenScreen() {
        // Disabled ads and domestic-channel international builds never show the open screen;
        // otherwise readiness is decided by OpenScreenHelper.
        if (SwitchUtil.isAdDisabled()) {
            return false;
        }
        if (ApkUtil.isDomesticChannelInternationalApp()) {
            return false;
        }
        return OpenScreenHelper.getInstance().checkReady();
    }

    public void showOpenScreenIfReady() {
        // Both the switch callbacks and onRefresh call this, and only the call that finds both
        // flags set passes the configs on.
        if (openScreenConfigReady && switchConfigReady) {
            if (ApkUtil.isDomesticChannelInternationalApp()) {
                return;
            }
            OpenScreenHelper.getInstance().setAdConfigs(openScreenList);
        }
    }

    private void initDomesticAds() {
        AppAdManager.get().startUp();
        // Domestic-channel international builds stop after startUp, with no stats report, IP
        // refresh, switch request or config request.
        if (ApkUtil.isDomesticChannelInternationalApp()) {
            return;
        }
        flushBannerShowStats();
        IpHelper.refreshIp();
        requestSwitchConfig();
        requestAdConfig();
    }

    /**
     * 上报并清除缓存的banner展示记录
     */
    private void reportBannerShowTime() {
        // Both stored values must be non-empty to report; the keys are removed only after sending,
        // so an incomplete pair stays stored.
        String showTime = SpUtil.getString("SDK_BANNER_SHOW_TIME", "");
        String showName = SpUtil.getString("SDK_BANNER_SHOW_NAME", "");
        if (!TextUtils.isEmpty(showName) && !TextUtils.isEmpty(showTime)) {
            UmengAnalytics.get().sendEventWithMap("D2E0FBED3468F252108892236016D836", showName, showTime, true);
            SpUtil.removeKeys("SDK_BANNER_SHOW_TIME", "SDK_BANNER_SHOW_NAME");
        }
    }

    private void flushBannerShowStats() {
        reportBannerShowTime();
    }

    private void requestAdConfig() {
        // When ads are disabled no config is requested, so bannerList, secondaryBannerConfig and
        // openScreenList keep their current values.
        if (SwitchUtil.isAdDisabled()) {
            return;
        }
        BBLogUtil.d("requestAdConfig 111");
        if (ApkUtil.isInternationalApp()) {
            return;
        }
        BBLogUtil.d("requestAdConfig 222");
        UmAdUtil.reportNetworkType();
        // With no network, the no-network event and fallback event are both reported before
        // returning.
        if (!NetUtil.isNetActive()) {
            BBLogUtil.ad("parseBannerFail:no net");
            UmAdUtil.reportUmengEvent("无网络");
            UmAdUtil.reportFallbackEvent("NoNet");
            return;
        }

        AdConfigHelper.getInstance().requestAdConfig(new IAdConfigCallback() {
            @Override
            public void onLoad(List<AdConfigItemBean> adConfigItemBeanList) {
                // Each config callback passes its list to a different helper: onLoad preloads
                // shutdown ads, onUpdate preloads video patches, and onCache hands the list to the
                // domestic interstitial helper.
                ShutdownAdHelper.preloadFromList(adConfigItemBeanList);
            }

            @Override
            public void onUpdate(List<AdConfigItemBean> adConfigItemBeanList) {
                VideoPatchHelper.preloadFromList(adConfigItemBeanList);
            }

            @Override
            public void onMerge(List<AdConfigItemBean> primaryList, List<AdConfigItemBean> secondaryList) {
                BBLogUtil.ad("parseBannerBSuccess");
                // The merged secondary banner config comes from both lists and is inserted at the
                // front on the next banner show.
                secondaryBannerConfig = BannerHelper.getInstance()
                        .buildBannerConfig(primaryList, secondaryList);
            }

            @Override
            public void onCache(List<AdConfigItemBean> resultList) {
                DomesticInterstitialHelper.dispatchInterstitialList(resultList);
            }

            @Override
            public void onSuccess(List<AdConfigItemBean> resultList) {
                BBLogUtil.ad("parseBannerSuccess");
                // This replaces bannerList; orientation and type are applied when a banner is next
                // shown.
                bannerList = BannerHelper.getInstance().filterValidBanners(resultList);
                // The event value is the list size as text, such as "3" for three items, or the
                // empty-data label when the list is null.
                UmAdUtil.reportUmengEvent(resultList == null ? "数据为空" : "" + resultList.size());

            }

            @Override
            public void onRefresh(List<AdConfigItemBean> resultList) {
                BBLogUtil.ad("parseStartUpSuccess");
                openScreenList = OpenScreenHelper.getInstance().filterAvailable(resultList);
                // When filtering leaves nothing, five cached open-screen keys are cleared, a
                // fallback event is reported, and one cached config item is added, so the list is
                // never empty past this block.
                if (openScreenList == null || openScreenList.isEmpty()) {
                    SpUtil.remove("SU_AT");
                    SpUtil.remove("SU_AF");
                    SpUtil.remove("SU_AI");
                    SpUtil.remove("SU_UI");
                    SpUtil.remove("SU_LT");
                    UmAdUtil.reportFallbackEvent("NoData");
                    if (openScreenList == null) {
                        openScreenList = new ArrayList<>();
                    }
                    openScreenList.add(AdConfigHelper.getCachedAdConfigItem());
                }
                // Set only after the list is settled, so showOpenScreenIfReady hands over the
                // final list.
                openScreenConfigReady = true;
                showOpenScreenIfReady();
            }

            @Override
            public void onFail(String errorMsg) {
                BBLogUtil.ad("parseBannerFail:" + errorMsg);
                UmAdUtil.reportUmengEvent("请求失败");
                UmAdUtil.reportFallbackEvent("RequestFail_" + errorMsg);
            }
        });
    }

    private void requestAllAdLists() {
        if (ApkUtil.isInternationalApp()) {
            // The U3D super app requests only type 19 on international builds.
            if (ApkUtil.isSuperApp4U3D()) {
                requestAdList("19");
            } else {
                for (String value : internationalAdTypes) {
                    requestAdList(value);
                }
            }
        } else {
            // Domestic builds request ad lists only when the UI language is "zh"; for any other
            // language nothing is requested.
            if (!TextUtils.equals("zh", UIUtil.getLanguage())) {
                return;
            }
            if (ApkUtil.isSuperApp4U3D()) {
                for (String type : superAppAdTypes) {
                    requestAdList(type);
                }
            } else {
                // prepareMedia runs once, before the per-type requests, and only on the
                // non-super-app domestic path.
                MediaHelper.getInstance().prepareMedia();
                for (String value : domesticAdTypes) {
                    requestAdList(value);
                }
            }
        }
    }

    public boolean isAdTypeEnabled(String type) {
        // Every type in the three arrays has a case; any other type is treated as disabled, and a
        // null type throws NullPointerException from the string switch.
        switch (type) {
            case "1":
                return SwitchUtil.isType1Enabled();
            case "2":
                return SwitchUtil.isType2Enabled();
            case "3":
                return SwitchUtil.isType3Enabled();
            case "4":
                return SwitchUtil.isType4Enabled();
            case "16":
                return SwitchUtil.isType16Enabled();
            case "17":
                return SwitchUtil.isType17Enabled();
            case "19":
                return SwitchUtil.isType19Enabled();
            case "22":
                return SwitchUtil.isType22Enabled();
            case "24":
                return SwitchUtil.isType24Enabled();
            case "28":
                return SwitchUtil.isType28Enabled();
            default:
                return false;
        }
    }


    /**
     * Returns false only when ads are disabled or, on international builds, when
     * GooglePlayPurchasesPao.isAllow is true; every other path returns true, even where a banner
     * is only logged as not shown.
     */
    public boolean showBanner(int orientation, String activityName) {
        if (SwitchUtil.isAdDisabled()) {
            return false;
        }
        if (ApkUtil.isInternationalApp()) {
            if (GooglePlayPurchasesPao.INSTANCE.isAllow()) {
                return false;
            }
            showBannerChecked(orientation, activityName);
        } else if (ApkUtil.isDomesticChannelInternationalApp()) {
            BBLogUtil.ad("non-chinese do not display banner");
        } else {
            showDomesticBanner(orientation, activityName);
        }
        return true;
    }

    private void showDomesticBanner(int orientation, String activityName) {
        if (!NetUtil.isNetActive()) {
            BBLogUtil.ad("show banner error:no network");
            UmAdUtil.reportErrorEvent("无网络");
            return;
        }

        // Cached type-17 media JSON decides the path: if its ad type counts as an ad for
        // BusinessAdUtil.isAd the fallback banner is used, and empty or unparsable JSON falls
        // through to the normal check.
        String json = BBAdSystemPao.getADData("17");
        if (!TextUtils.isEmpty(json)) {
            try {
                Gson gson = new Gson();
                ADMediaBean adMediaBean = gson.fromJson(json, ADMediaBean.class);
                BBLogUtil.e("showDomesticBanner:" + json);
                if (BusinessAdUtil.isAd(adMediaBean.getAdType())) {
                    showFallbackBanner(orientation, activityName);
                } else {
                    showBannerChecked(orientation, activityName);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                showBannerChecked(orientation, activityName);
            }

        } else {
            showBannerChecked(orientation, activityName);
        }

    }

    /**
     * Builds a single-item list with the config ("99", "7") and shows it on the UI thread, without
     * the paid, network or switch checks of showBannerChecked.
     */
    private void showFallbackBanner(final int orientation, final String activityName) {
        UIUtil.postTaskSafely(new Runnable() {
            @Override
            public void run() {
                List<AdConfigItemBean> adConfigItemBeanList = new ArrayList<>();
                adConfigItemBeanList.add(new AdConfigItemBean("99", "7"));
                BannerHelper.getInstance().showBanner(adConfigItemBeanList, orientation, activityName);
            }
        });
    }

    private void showBannerChecked(final int orientation, final String activityName) {
        // Checks run in order: paid account (domestic only), suitable network (domestic only),
        // then the NO_BANNER_STATE metadata flag or the banner switch; each failure logs and
        // reports its own error event.
        if (ApkUtil.isInternationalApp() || !AccountPao.isPaid()) {
            if (BusinessAdUtil.isRightNet4ThirdAd() || ApkUtil.isInternationalApp()) {
                if (App.get().METADATA.getBoolean("NO_BANNER_STATE") || SwitchUtil.isBannerSwitchOn()) {
                    prepareBannerList(orientation);
                    BBLogUtil.ad("最终可展示banner个数：" + bannerList.size());

                    // The posted task reads the bannerList field when it runs, not when it was
                    // posted.
                    UIUtil.postTaskSafely(new Runnable() {
                        @Override
                        public void run() {
                            BannerHelper.getInstance().showBanner(bannerList, orientation, activityName);
                        }
                    });
                } else {
                    BBLogUtil.ad("banner show error:banner switch off");
                    UmAdUtil.reportErrorEvent("开关关闭");
                }
            } else {
                BBLogUtil.ad("banner show error:net no match");
                UmAdUtil.reportErrorEvent("网络不匹配");
            }

        } else {
            BBLogUtil.ad("show banner error:has been paid");
            UmAdUtil.reportErrorEvent("已付费");
        }
    }

    private void prepareBannerList(int orientation) {
        // Example: with bannerList [A, B] and secondary S not yet in it, the list becomes [S, A,
        // B]; every item gets the orientation, S gets banner type 1 and A and B get 0. With an
        // empty list and no secondary, it becomes [channel default] with type 0.
        if (CollectionUtil.isEmpty(bannerList)) {
            bannerList = new ArrayList<>();
        }
        // contains uses equals, so repeated shows do not insert the secondary config twice.
        if (null != secondaryBannerConfig && !bannerList.contains(secondaryBannerConfig)) {
            bannerList.add(0, secondaryBannerConfig);
        }
        if (CollectionUtil.isEmpty(bannerList)) {
            bannerList.add(AdConfigHelper.getChannelAdConfigItem());
        }

        int size = bannerList.size();
        for (int i = 0; i < size; i++) {
            AdConfigItemBean configItemBean = bannerList.get(i);
            if (null != configItemBean) {
                configItemBean.setOrientation(orientation);
                // Type 1 goes to whatever sits at index 0 whenever a secondary config exists,
                // which is the secondary config when it was inserted above.
                if (secondaryBannerConfig != null && i == 0) {
                    configItemBean.setBannerType(1);
                } else {
                    configItemBean.setBannerType(0);
                }
            }
        }
    }


    /**
     * Hiding pauses the page's banner on the helper, and destroying removes it.
     */
    public void hideBanner(String activityName) {
        BannerHelper.getInstance().pauseBanner(activityName);
    }


    public void destroyBanner(String activityName) {
        BannerHelper.getInstance().hideBanner(activityName);
    }

    /**
     * OpenScreenHelper shows the open-screen ad in the given parent and reports through the
     * listener.
     */
    public void showOpenScreen(ViewGroup parent, IShowOpenScreenCallback listener) {
        OpenScreenHelper.getInstance().showAd(parent, listener);
    }

    public void requestAdData() {
        // Returns at once only when the Interstitial, RewardedVideo and BannerManager plugins are
        // all absent.
        if (PluginUtil.INSTANCE.getPlugin("Interstitial") == null &&
                PluginUtil.INSTANCE.getPlugin("RewardedVideo") == null &&
                PluginUtil.INSTANCE.getPlugin("BannerManager") == null) {
            return;
        }
        if (!NetUtil.isNetActive()) {
            // The first argument carries the outcome: -99 no network, -1 a status other than "1",
            // -2 request failure, -3 a response whose interstitial list could not be read,
            // otherwise that list's size.
            initAdData(-99, false, null, null, null);
            return;
        }
        long ageTimer = AgeSettingPao.getAgeTime();
        BBLogUtil.ad("ageTime:" + ageTimer);
        // Request parameters in order: BI data, package name, device country, version code as
        // text, the fixed value "2", and the age time.
        AdManagerManager.getService()
                .fetchAdConfig(UrlUtil.getBIAPData(),
                        App.get().packName,
                        Locale.getDefault().getCountry(),
                        "" + App.get().versionCode,
                        "2",
                        ageTimer
                ).enqueue(new BBCallback<AdConfigBean>() {
            @Override
            protected void onSuccess(Call<AdConfigBean> call, Response<AdConfigBean> response) throws Exception {
                BBLogUtil.ad("getBIAPData onSuccess");
                AdConfigBean bean = response.body();
                BBLogUtil.ad("getBIAPData:" + new Gson().toJson(bean));
                if ("1".equals(bean.getStatus())) {
                    List<AdConfigItemBean> interList = null;
                    int interSize = -3;
                    boolean result = false;
                    try {
                        // The data's first element is read as a map keyed by ad type: "21"
                        // interstitial, "23" rewarded video and "17" banner. Each key is read in
                        // its own try block, so one failure leaves the others intact, and result
                        // is true only when the interstitial list and its size were read.
                        interList = (List<AdConfigItemBean>) ((Map) bean.getData().get(0)).get("21");
                        interSize = interList.size();
                        result = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    List<AdConfigItemBean> videoList = null;
                    try {
                        videoList = (List<AdConfigItemBean>) ((Map) response.body().getData().get(0)).get("23");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This local bannerList shadows the field, so the server banner list goes only
                    // to initBannerData and never into the field used by showBanner.
                    List<AdConfigItemBean> bannerList = null;
                    try {
                        bannerList = (List<AdConfigItemBean>) ((Map) response.body().getData().get(0)).get("17");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    initAdData(interSize, result, interList, videoList, bannerList);
                } else {
                    initAdData(-1, false, null, null, null);
                }
            }

            @Override
            protected void onFail(String errorMsg) {
                BBLogUtil.ad("getBIAPData onFail:" + errorMsg);
                initAdData(-2, false, null, null, null);
            }
        });
    }

    private void initAdData(int interNum, boolean isNet, List<AdConfigItemBean> interList,
                            List<AdConfigItemBean> rvList, List<AdConfigItemBean> bannerList) {
        // Each list that is null or empty is replaced by local data from DefaultBiapDataManager,
        // chosen by the low-age flag for interstitials and rewarded video.
        DefaultBiapDataManager dataManager = new DefaultBiapDataManager();
        boolean isLowAge = AgeSettingPao.isLowAge();
        BBLogUtil.ad("initAdData isLowAge " + isLowAge + " interNum " + interNum);
        //插屏
        if (interList == null || interList.isEmpty()) {
            interList = dataManager.getLocalAdList(isLowAge, "21");
            BBLogUtil.ad("in local " + (interList == null ? "" : new Gson().toJson(interList)));
        } else {
            BBLogUtil.ad("in net " + (interList == null ? "" : new Gson().toJson(interList)));
        }
        // interNum and isNet tell the interstitial plugin whether its list came from a successful
        // server response.
        InterstitialPao.initInterstitialAd(interNum, interList, isNet);

        //激励视频
        if (rvList == null || rvList.isEmpty()) {
            rvList = dataManager.getLocalAdList(isLowAge, "23");
            BBLogUtil.ad("rv local " + (rvList == null ? "" : new Gson().toJson(rvList)));
        } else {
            BBLogUtil.ad("rv net " + (rvList == null ? "" : new Gson().toJson(rvList)));
        }
        RewardedVideoPao.initRewardedVideoAd(rvList);

        //横幅banner
        initBannerData(bannerList, dataManager);

    }

    /**
     * 横幅数据初始化
     *
     * @param bannerList 从网络拉取到的bannerList
     * @param manager    获取本地数据的管理
     */
    private void initBannerData(List<AdConfigItemBean> bannerList, DefaultBiapDataManager manager) {
        // With the switch off, the list (possibly null) is only stored in pendingBannerList and
        // the plugin is not initialized; the switch callbacks pass it back here later.
        if (SwitchUtil.isBannerSwitchOn()) {
            if (bannerList == null || bannerList.isEmpty()) {
                // 走本地数据
                if (manager == null) {
                    manager = new DefaultBiapDataManager();
                }
                // Local banner data always uses false for the low-age flag, unlike the
                // interstitial and rewarded-video lookups.
                bannerList = manager.getLocalAdList(false, "17");
                BBLogUtil.ad("ba local " + (bannerList == null ? "" : new Gson().toJson(bannerList)));
            } else {
                BBLogUtil.ad("ba net " + (bannerList == null ? "" : new Gson().toJson(bannerList)));
            }
            // The banner plugin receives the server list when it is non-empty, otherwise the local
            // list.
            BannerManagerPao.INSTANCE.initAd(bannerList);

        } else {
            BBLogUtil.ad("ba switch off" + (bannerList == null ? "" : new Gson().toJson(bannerList)));
            pendingBannerList = bannerList;

        }
    }

}
