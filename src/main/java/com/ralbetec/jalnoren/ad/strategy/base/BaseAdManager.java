/*
 * Drives one ad placement and scene through loading, bidding, readiness checks, showing and
 * teardown. loadAd moves the work to a worker thread, checks placement and ad-source caps, and
 * sorts the allowed units into waterfall, header-bidding and client-side bidding lists. It then
 * hands them to a fresh mediation manager made by the subclass through
 * createFormatMediationManager. The current manager and request ID are shared state: isLoading,
 * isLoaded, pause, resume and getAvailableBAdInfo read them. History holds the managers of earlier
 * requests, which are told to stop returning results when a new load starts and are destroyed in
 * destroy. setLoaded and setLoadFail clear the loading flag that a waterfall request sets.
 */
package com.ralbetec.jalnoren.ad.strategy.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ralbetec.jalnoren.ad.core.AdError;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BAdInfo;
import com.ralbetec.jalnoren.ad.core.JalnoRenAd;
import com.ralbetec.jalnoren.ad.core.bean.AdBiddingResult;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement.AdUnit;
import com.ralbetec.jalnoren.ad.core.bean.AdTrackInfo;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.FailBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.PlacementImpressionBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.limit.OwnAdLimitManager;
import com.ralbetec.jalnoren.ad.core.internal.util.JsonUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.LogUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.NetworkUtils;
import com.ralbetec.jalnoren.ad.core.internal.util.StackTraceUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.StringUtil;
import com.ralbetec.jalnoren.ad.strategy.bean.AdCacheBean;
import com.ralbetec.jalnoren.ad.strategy.c2s.HeadBiddingHandler;
import com.ralbetec.jalnoren.ad.strategy.c2s.HeadBiddingRequest;
import com.ralbetec.jalnoren.ad.strategy.c2s.IHeadBiddingCallback;
import com.ralbetec.jalnoren.ad.strategy.common.AdStatusException;
import com.ralbetec.jalnoren.ad.strategy.common.ErrorCode;
import com.ralbetec.jalnoren.ad.strategy.common.LoadListener;
import com.ralbetec.jalnoren.ad.strategy.common.LoadParams;
import com.ralbetec.jalnoren.ad.strategy.manager.AdCacheManager;
import com.ralbetec.jalnoren.ad.strategy.manager.AdEventManager;
import com.ralbetec.jalnoren.ad.strategy.manager.AdPlacementManager;
import com.ralbetec.jalnoren.ad.strategy.manager.AdTrackManager;
import com.ralbetec.jalnoren.ad.strategy.manager.limit.AdFailManager;
import com.ralbetec.jalnoren.ad.strategy.manager.limit.AdLimitManager;
import com.ralbetec.jalnoren.ad.strategy.manager.limit.AdShowIntervalManager;
import com.ralbetec.jalnoren.ad.strategy.server.bean.AdFillBannerBean;
import com.ralbetec.jalnoren.ad.strategy.server.bean.AdFillInterstitialBean;
import com.ralbetec.jalnoren.ad.strategy.server.bean.AdFillSplashBean;
import com.ralbetec.jalnoren.ad.strategy.server.bean.AdFillVideoPatchBean;
import com.ralbetec.jalnoren.ad.strategy.server.bean.ConfigConverter;
import com.ralbetec.jalnoren.ad.strategy.util.CommonSDKUtil;
import com.ralbetec.jalnoren.ad.strategy.util.SDKUtil;
import com.ralbetec.jalnoren.ad.strategy.util.TrackingInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Generic over the ad parameter type so that each format subclass supplies its own parameter class
 * and mediation manager while sharing the limit checks, request bookkeeping and callbacks below.
 */
public abstract class BaseAdManager<T extends AdParam.Base> {

    /**
     * Log tag shared with subclasses for general load and lifecycle messages, while bidding events
     * are logged under the separate bidding tag.
     */
    protected static final String TAG = "SDK";
    private static final String TAG_BIDDING = "Bidding";

    /**
     * 当前加载使用的管理类
     */
    protected BaseMediationManager<T> mMediaionManager;

    /**
     * 广告展示后使用的管理类，用于关闭
     */
    private BaseMediationManager<T> mMediaionManagerAfterShow;

    /**
     * Holds the application context rather than an Activity, so the manager does not keep a screen
     * alive after it finishes.
     */
    protected Context mApplicationContext;
    protected String mPlacementId;
    protected String mScene;

    /**
     * 广告请求失败区间
     */
    private boolean mIsInLoadFailInterval;
    /**
     * Time the current failure interval began, set only on the first failure after a success and
     * reset to 0 by setLoaded.
     */
    private long mLoadFailStartTime;

    /**
     * True from the start of a waterfall request until setLoaded or setLoadFail runs, and is the
     * first thing isLoading looks at.
     */
    protected boolean mIsLoading;

    /**
     * 标志每次loadAd调用生成的唯一标识ID
     */
    protected String mRequestId = "";

    /**
     * 存储历史mediationManager对象，并提供remove方法
     */
    protected ConcurrentHashMap<String, BaseMediationManager<T>> mHistoryMediationManager = new ConcurrentHashMap<>(5);

    /**
     * An Activity passed in is swapped for its application context, and any other Context is kept
     * as given; placement ID and scene together form the key used for the cache and placement
     * registries.
     */
    public BaseAdManager(Context context, String placementId, String scene) {
        if (context instanceof Activity) {
            this.mApplicationContext = context.getApplicationContext();
        } else {
            this.mApplicationContext = context;
        }

        this.mPlacementId = placementId;
        this.mScene = scene;
    }

    /**
     * 创建requestId
     *
     * @param requestId
     */
    public void onCreateRequestId(String requestId) {
    }

    /**
     * 检查是否有广告源
     *
     * @param adUnitList
     * @param trackingInfo
     */
    private void checkHasAdSource(List<AdUnit> adUnitList, AdTrackInfo trackingInfo) {
        // A null or empty unit list counts as no ad source: the tracking reason is set to 15 and
        // an exception carrying error 504 is thrown, which enterWaterfallList catches and reports
        // as a capped failure.
        if (adUnitList == null || adUnitList.size() == 0) {
            LogUtil.iP(mPlacementId, TAG, () -> "unit list is null");
            trackingInfo.setReason(15);
            throw new AdStatusException(ErrorCode.getErrorCode("504"));
        }
    }

    /**
     * 检查广告位是否在限制条件下
     */
    private void checkLimitForAdPlacement(final String placementId,
                                          final AdPlacement placement,
                                          PlacementImpressionBean placementImpressBean,
                                          FailBean failBean,
                                          AdTrackInfo trackInfo,
                                          boolean isFromIsLoaded) {
        // A cap of zero or less switches its check off. Missing impression or failure records
        // count as zero, so a placement with no history passes the count checks.
        final int capsByDay = placement.getCapsByDay();
        final int capsByHour = placement.getCapsByHour();
        final int failureLimitHour = placement.getRequestFailureLimitHour();
        final int placementHourImpressCount = placementImpressBean != null ? placementImpressBean.hourShowCount : 0;
        final int placementDayImpressCount = placementImpressBean != null ? placementImpressBean.dayShowCount : 0;
        final int placementHourRequestCount = failBean != null ? failBean.hourPlacementRequestCount : 0;
        // Example: capsByDay is 10 and the day show count is 10, so 10 >= 10 and the load is
        // refused with reason 11 and error 303; at 9 shows it would pass.
        if (capsByDay > 0 && placementDayImpressCount >= capsByDay) {
            //超过该广告位每日展示上限
            LogUtil.e(() -> "placement show day cap error");
            trackInfo.setReason(11);
            throw new AdStatusException(ErrorCode.getErrorCode("303", "placement show day cap error"));
        }

        if (capsByHour > 0 && placementHourImpressCount >= capsByHour) {
            //超过该广告位每小时展示上限
            LogUtil.e(() -> "placement show hour cap error");
            trackInfo.setReason(12);
            throw new AdStatusException(ErrorCode.getErrorCode("303", "placement show hour cap error"));
        }

        // The failure limit compares the placement's request failures in the current hour against
        // the configured hourly limit and records reason 19 when it is reached.
        if (failureLimitHour > 0 && placementHourRequestCount >= failureLimitHour) {
            //超过该广告位请求失败于小时限制上限（限制时间小时）
            LogUtil.e(() -> "placement requestFail hour cap error");
            trackInfo.setReason(19);
            throw new AdStatusException(ErrorCode.getErrorCode("303", "placement requestFail hour cap error"));
        }

        // 预加载时跳过展示间隔检查，isLoaded触发的检查除外
        boolean isShowIntervalLimit = isFromIsLoaded || !trackInfo.isPreLoad();
        if (isShowIntervalLimit && AdShowIntervalManager.getInstance().isPlacementInShowInterval(mApplicationContext,
                placementId, placement.getShowIntervalLimitMs())) {
            //超过该广告位展示时间间隔限制
            LogUtil.e(() -> "placement showInterval error");
            trackInfo.setReason(13);
            throw new AdStatusException(ErrorCode.getErrorCode("304", "placement showInterval error"));
        }
    }

    /**
     * 检查广告源是否在限制条件下，分别放入可请求列表和受限列表
     */
    private void checkLimitForAdUnit(AdPlacement placement, List<AdUnit> unitList, List<AdUnit> finalRequestUnitList,
                                     List<AdUnit> mHBUnitList, PlacementImpressionBean placementImpressionBean,
                                     AdTrackInfo trackingInfo) {
        // Each unit is tested by isRequestLimit, which also records its own load-fail event.
        // Limited units go to the second list and the rest go to the requestable list.
        for (AdUnit unit : unitList) {
            if (isRequestLimit(placement, trackingInfo.getPlacementId(), trackingInfo, placementImpressionBean, unit)) {
                mHBUnitList.add(unit);
            } else {
                finalRequestUnitList.add(unit);
            }
        }
    }

    /**
     * Runs on the worker thread after loadAd's checks. It applies the placement and unit limits,
     * splits the remaining units by bidding type, and installs a new mediation manager for this
     * request before starting the waterfall and bidding paths.
     */
    private void enterWaterfallList(final android.content.Context contextParam,
                                    final String placementIdParam,
                                    final String requestId,
                                    final AdPlacement placement,
                                    AdTrackInfo trackingInfo,
                                    final LoadParams param) {
        List<AdUnit> unitList = placement.getAdUnitList();

        List<AdUnit> finalRequestUnitList = null;
        PlacementImpressionBean placementImpressionBean = null;
        FailBean mFailBean = null;

        // Any limit failure ends the request here with a listener callback and a tracking event,
        // so no mediation manager is created and the previous one stays current.
        try {
            //检查是否有广告源
            checkHasAdSource(unitList, trackingInfo);
            placementImpressionBean = AdLimitManager.getInstance(contextParam).getPlacementImpressionInfo(placementIdParam);
            mFailBean = AdFailManager.getInstance(contextParam).getFailBeanWithPlacementId(placementIdParam);
            checkLimitForAdPlacement(placementIdParam, placement, placementImpressionBean, mFailBean, trackingInfo,false);
            finalRequestUnitList = new ArrayList<>();
            // Limited units are collected into a list that is dropped right away, so they simply
            // leave the request; only the requestable list is kept.
            checkLimitForAdUnit(placement, unitList, finalRequestUnitList, new ArrayList<>(), placementImpressionBean, trackingInfo);
        } catch (AdStatusException status) {
            // The counts are read again from whatever records were loaded before the exception, so
            // a cap log can still be written when the throw came before those records were
            // fetched, with zero in their place.
            int placementHourImpressCount = (placementImpressionBean == null ? 0 : placementImpressionBean.hourShowCount);
            int placementDayImpressCount = (placementImpressionBean == null ? 0 : placementImpressionBean.dayShowCount);
            int placementHourRequestCount = (mFailBean == null ? 0 : mFailBean.hourPlacementRequestCount);
            int reason = status.reason;
            CommonSDKUtil.adPacementLogWhenCap(placementIdParam, trackingInfo, reason, placement, placementHourImpressCount, placementDayImpressCount, placementHourRequestCount);
            onCallbackFail(trackingInfo, status, param);
            return;
        } catch (Throwable e) {
            onCallbackFail(trackingInfo, e, param);
            return;
        }
        // All units can pass the placement checks yet each be capped on its own, leaving the list
        // empty; that case fails with reason 16 and error 505 instead of starting an empty
        // waterfall.
        boolean finalRequest = finalRequestUnitList.size() == 0 ? false : true;
        if (finalRequest == false) {
            AdError error = ErrorCode.getErrorCode("505");
            trackingInfo.setReason(16);
            onCallbackFail(trackingInfo, error, param);
            return;
        }
        // The request is marked as loading in the tracking info and recorded as event 101 only
        // after at least one unit is known to be requestable.
        trackingInfo.setLoad(true);
        AdTrackManager.getInstance(mApplicationContext).addAdTrackInfo(101, trackingInfo);

        List<AdUnit> reqAdUnitList = new ArrayList<>();
        List<AdUnit> hbAdUnitList = new ArrayList<>();
        List<AdUnit> c2sAdUnitList = new ArrayList<>();
        for (AdUnit unit : finalRequestUnitList) {
            AdParam.Base param1 = param.getParam();
            if (unit == null) {
                continue;
            }
            // Bidding type 0 or 1 sends the unit into the plain waterfall. Type 2 is a bidding
            // unit, sent to the C2S list or the header-bidding list according to
            // AdParam.isPriceC2SMode for this parameter class, provider and hybrid type. Any other
            // type joins none of the three lists.
            if (unit.getBiddingType() == 1 || unit.getBiddingType() == 0) {
                unit.setBiddingWin(false);
                reqAdUnitList.add(unit);
            } else if (unit.getBiddingType() == 2) {
                // Bidding units start each request with their win and result-sent flags cleared,
                // so state left from an earlier request does not carry over.
                unit.setHasSendBiddingResult(false);
                unit.setBiddingWin(false);
                Class clazz = param1.getClass();
                boolean isC2S = AdParam.isPriceC2SMode(clazz, unit.getAdProviderType() ,unit.getHybridType());
                if (isC2S) {
                    c2sAdUnitList.add(unit);
                } else {
                    hbAdUnitList.add(unit);
                }
            }
        }

        // A new mediation manager replaces the current one, and history is cleared so that it
        // holds only this request. Older managers were already told to stop returning results in
        // loadAd before this point.
        mMediaionManager = createFormatMediationManager(param);
        mRequestId = requestId;
        mHistoryMediationManager.clear();
        mHistoryMediationManager.put(requestId, mMediaionManager);

        LogUtil.iP(mPlacementId, TAG, () -> "BaseAdManager requestId:" + requestId + ",BaseMediationManager:" + System.identityHashCode(mMediaionManager));
        // The manager is initialised before the request ID is stamped on the placement and its
        // units, and before any request starts, so every later callback sees the same request ID.
        mMediaionManager.init(placementIdParam, requestId, placement, param.isPreload(), mScene);
        placement.setRequestId(requestId);
        if (placement.getAdUnitList() != null) {
            for (AdUnit unit : placement.getAdUnitList()) {
                if (unit == null) {
                    continue;
                }
                unit.setRequestId(requestId);
            }
        }
        // Header bidding starts when any header-bidding or C2S unit exists. It receives only the
        // header-bidding units together with the waterfall list, while C2S units follow their own
        // path further down.
        if (!hbAdUnitList.isEmpty() || !c2sAdUnitList.isEmpty()) {
            //部分为hb广告源只负责竞价，未进入瀑布流只负责竞价
            mMediaionManager.startToRequestHBAd(placement, hbAdUnitList, reqAdUnitList);
        }
        if (!reqAdUnitList.isEmpty()) {
            // The loading flag is set only when there are waterfall units; a request with only
            // bidding units relies on the manager's hasFinishLoad check in isLoading.
            mIsLoading = true;
            mMediaionManager.startToRequestAd(placementIdParam, placement, reqAdUnitList);
        }

        if (!c2sAdUnitList.isEmpty()) {
            requestPriceC2S(placement, c2sAdUnitList, param);
        }
    }

    /**
     * Each format subclass returns the mediation manager that carries out loading for its ad type;
     * it is called once per request that reaches the waterfall.
     */
    public abstract BaseMediationManager createFormatMediationManager(LoadParams loadParams);

    /**
     * 获取依托广告位配置参数信息
     *
     * @param param
     * @param adPlacement
     */
    private void getParamFromAdPlacement(AdParam.Base param, AdPlacement adPlacement) {
        // Copies placement-level settings into the caller's parameters. The placement's
        // preload-next flag is used only when the caller has not marked its own choice as taking
        // priority, and then format-specific config is parsed.
        if (param == null || adPlacement == null) {
            return;
        }

        if (!param.isPreLoadNextApiPriority()) {
            param.setPreLoadNext(adPlacement.isPreLoad());
        }
        param.setShowLogo(adPlacement.isShowLogo());

        parseConfigValue(param, adPlacement);
    }
    
    /**
     * 检查请求广告源限制
     *
     * @return
     */
    private boolean isRequestLimit(AdPlacement placement, String mPlacementId, AdTrackInfo trackingInfo, PlacementImpressionBean imposessInfo, AdUnit adUnit) {
        // Tests one ad source against its caps in a fixed order and stops at the first that
        // matches, returning true when the unit must be skipped. Each match writes a cap log,
        // picks an error and reason, and reports a source load failure before returning.
        TrackingInfoUtil.fillTrackingInfoInIsRequestLimit(placement, trackingInfo, adUnit);
        Context context = JalnoRenAd.getInstance().getContext();
        FailBean adUnitFailBean = AdFailManager.getInstance(context).getFailBeanWithPlacementIdAndAdSourceId(mPlacementId, adUnit.getUnitId());
        PlacementImpressionBean.AdSourceImpressionInfo info = null;
        if (imposessInfo != null) {
            info = imposessInfo.getAdSourceImpressInfo(adUnit.unitId);
        }
        // Missing impression or failure records count as zero, and a show time of 0 turns the
        // pacing check below off.
        int showHours = info != null ? info.hourShowCount: 0;
        int showDays = info != null ? info.dayShowCount: 0;
        long showTime = info != null ? info.showTime : 0;
        int sourceHours = adUnitFailBean != null ? adUnitFailBean.hourSourceRequestCount : 0;
        int sourceShowHours = adUnitFailBean != null ? adUnitFailBean.hourSourceShowCount : 0;

        int reason = -1;
        AdError errorCode = null;
        // A null provider is always rejected with reason 1. An empty unit ID is rejected only for
        // providers other than OWN and WEMEDIA, which may be configured without one.
        if (adUnit.getAdProviderType() == null
                || ((adUnit.getAdProviderType() != AdProviderType.OWN && adUnit.getAdProviderType() != AdProviderType.WEMEDIA) && TextUtils.isEmpty(adUnit.getUnitId()))) {
            //广告源平台或者appid, adunitid为空
            CommonSDKUtil.adUnitLogWhenCap(mPlacementId, trackingInfo, "adProviderType or unitId is null", adUnit, showHours, showDays, sourceHours, sourceShowHours);
            errorCode = ErrorCode.getErrorCode("300");
            reason = 1;
        } else if (adUnit.capsByDay > 0 && showDays >= adUnit.capsByDay) {
            //超过广告源每日展示上限
            CommonSDKUtil.adUnitLogWhenCap(mPlacementId, trackingInfo, "AdUnit Out of capsByDay", adUnit, showHours, showDays, sourceHours, sourceShowHours);
            errorCode = ErrorCode.getErrorCode("303", "adUnit Out of capsByDay");
            reason = 2;
        } else if (adUnit.capsByHour > 0 && showHours >= adUnit.capsByHour) {
            //超过广告源每小时展示限制
            CommonSDKUtil.adUnitLogWhenCap(mPlacementId, trackingInfo, "AdUnit Out of capsByHour", adUnit, showHours, showDays, sourceHours, sourceShowHours);
            errorCode = ErrorCode.getErrorCode("303", "adUnit Out of capsByHour");
            reason = 3;
        } else if (adUnit.requestFailureLimitHour > 0 && sourceHours >= adUnit.requestFailureLimitHour) {
            //超过广告源每小时请求失败者限制上限
            CommonSDKUtil.adUnitLogWhenCap(mPlacementId, trackingInfo, "AdUnit Out of capsByHour RequestFailure", adUnit, showHours, showDays, sourceHours, sourceShowHours);
            errorCode = ErrorCode.getErrorCode("303", "adUnit Out of capsByHour RequestFailure");
            reason = 7;
        } else if (adUnit.showFailureLimitHour > 0 && sourceShowHours >= adUnit.showFailureLimitHour) {
            //超过广告源每小时展示失败者限制上限
            CommonSDKUtil.adUnitLogWhenCap(mPlacementId, trackingInfo, "AdUnit Out of capsByHour ShowFailure", adUnit, showHours, showDays, sourceHours, sourceShowHours);
            errorCode = ErrorCode.getErrorCode("303", "adUnit Out of capsByHour ShowFailure");
            reason = 8;
        } else if (showTime > 0 && (System.currentTimeMillis() - showTime) < adUnit.getShowIntervalMs()) {
            //超过广告源展示时间间隔限制
            CommonSDKUtil.adUnitLogWhenCap(mPlacementId, trackingInfo, "AdUnit in showInterval pacing", adUnit, showHours, showDays, sourceHours, sourceShowHours);
            errorCode = ErrorCode.getErrorCode("304", "adUnit in showInterval pacing");
            reason = 4;
        } else if (!trackingInfo.isPreLoad() && AdShowIntervalManager.getInstance().isAdUnitInShowInterval(mApplicationContext, mPlacementId, adUnit)) {
            //非预加载时，广告源在展示时间间隔内
            CommonSDKUtil.adUnitLogWhenCap(mPlacementId, trackingInfo, "AdUnit In ShowInterval", adUnit, showHours, showDays, sourceHours, sourceShowHours);
            errorCode = ErrorCode.getErrorCode("304", "AdUnit In ShowInterval");
            reason = 4;
        } else if (AdProviderType.OWN.equals(adUnit.getAdProviderType()) && OwnAdLimitManager.getInstance().isOwnAdInShowLimit(mApplicationContext, mPlacementId, adUnit)) {
            //超过自渲染展示数量限制
            CommonSDKUtil.adUnitLogWhenCap(mPlacementId, trackingInfo, "OwnAdLimitManager Out of ShowInLimit", adUnit, showHours, showDays, sourceHours, sourceShowHours);
            errorCode = ErrorCode.getErrorCode("303", "OwnAdLimitManager Out of ShowInLimit");
            reason = 6;
        } else if (AdProviderType.OWN.equals(adUnit.getAdProviderType()) && OwnAdLimitManager.getInstance().isOwnAdShowDailyInLimit(mApplicationContext, mPlacementId, adUnit)) {
            //超过自渲染展示天数上限
            CommonSDKUtil.adUnitLogWhenCap(mPlacementId, trackingInfo, "OwnAdLimitManager Out of ShowDailyInLimit", adUnit, showHours, showDays, sourceHours, sourceShowHours);
            errorCode = ErrorCode.getErrorCode("303", "OwnAdLimitManager Out of ShowDailyInLimit");
            reason = 6;
        } else if (AdProviderType.OWN.equals(adUnit.getAdProviderType()) && OwnAdLimitManager.getInstance().isOwnAdInClickLimit(mApplicationContext, mPlacementId, adUnit)) {
            //超过自渲染点击数量限制
            CommonSDKUtil.adUnitLogWhenCap(mPlacementId, trackingInfo, "OwnAdLimitManager Out of ClickInLimit", adUnit, showHours, showDays, sourceHours, sourceShowHours);
            errorCode = ErrorCode.getErrorCode("303", "OwnAdLimitManager Out of ClickInLimit");
            reason = 6;
        } else if(AdProviderType.OWN.equals(adUnit.getAdProviderType())) {
            //自渲染是否轮播的配置主要在每次请求时进行处理
            OwnAdLimitManager.getInstance().chooseOwnAdInRecommend(mApplicationContext, mPlacementId, adUnit);
            return false;
        } else {
            return false;
        }
        // The reported failure uses -1 and 0 for the two numeric arguments, because the unit never
        // reached the network.
        AdEventManager.onAdsourceLoadFail(trackingInfo, adUnit, -1, reason, errorCode, 0);
        return true;
    }

    /**
     * Drops every cached ad for this placement and scene, so later isLoaded calls return false
     * until a new load succeeds.
     */
    public void clearCache() {
        //清空所有的广告
        AdCacheManager.getInstance().clearCache(mPlacementId, mScene);
    }

    /**
     * 加载广告(父类)
     *
     * @param context
     * @param adPlacement
     * @param abParam
     * @param listener
     */
    public void loadAd(Context context, AdPlacement adPlacement,
                       T abParam,
                       LoadListener listener,
                       boolean preLoad) {
        // Third-party units are removed from the placement before the parameters are built, so the
        // filtered list is what gets stored and requested. A null context falls back to the
        // application context.
        limiteThirdAd(adPlacement);
        final LoadParams loadParams = new LoadParams<>(context, adPlacement, abParam, listener, preLoad);
        context = context == null ? mApplicationContext : context;
        loadAd(context, loadParams);
    }

    public void limiteThirdAd(AdPlacement adPlacement) {
        // Runs only when the global config turns on third-party limiting. Units with a non-null
        // provider other than WEMEDIA or OWN are removed from the placement's own list, which
        // changes the caller's object; null units and units with no provider are left in place.
        if (!JalnoRenAd.getInstance().getAdConfig().isLimitThirdAd() || adPlacement == null || adPlacement.getAdUnitList() == null) {
            return;
        }
        Iterator<AdUnit> iterator = adPlacement.getAdUnitList().iterator();
        List<AdUnit> oonList = new ArrayList<>();
        while (iterator.hasNext()) {
            AdUnit adUnit = iterator.next();
            if (adUnit != null && adUnit.getAdProviderType() != null &&
                    !AdProviderType.WEMEDIA.equals(adUnit.getAdProviderType()) &&
                    !AdProviderType.OWN.equals(adUnit.getAdProviderType())) {
                oonList.add(adUnit);
            }
        }
        if (!oonList.isEmpty()) {
            adPlacement.getAdUnitList().removeAll(oonList);
        }
    }

    /**
     * 加载广告
     *
     * @param context
     * @param loadParams
     */
    public void loadAd(final Context context, final LoadParams loadParams) {
        //无网络判断
        if (!NetworkUtils.isNetActive()) {
            ThreadHelper.postUiThread(new Runnable() {
                @Override
                public void run() {
                    AdError adError = ErrorCode.getErrorCode("201");
                    onCallbackInternalError(loadParams, adError);
                }
            });
            return;
        }
        ThreadHelper.postWorkThread(new Runnable() {
            @Override
            public void run() {
                // A new request ID is made for each call even if it fails early, so the failure
                // can be tracked under it.
                String requestId = SDKUtil.createRequestId();
                AdPlacement adPlacement = loadParams.getAdPlacement();
                // A missing placement or placement ID fails with reason 18 and error 401 before
                // any parameters are touched or registered.
                if (adPlacement == null || mPlacementId == null) {
                    AdTrackInfo trackingInfo = TrackingInfoUtil.getTrackingInfoBeforeEnterWaterfallList(requestId, mPlacementId, adPlacement, false, loadParams.isPreload());
                    AdError error = ErrorCode.getErrorCode("401");
                    trackingInfo.setReason(18);
                    onCallbackFail(trackingInfo, new AdStatusException(error), loadParams);
                    return;
                }
                LogUtil.iP(mPlacementId, TAG, () -> "loadAd:\n" + JsonUtil.getJsonFormatStringFromObject(adPlacement.toJson()));
                AdParam.Base param = loadParams.getParam();
                // The parameters get a new synchronized destination list for each load, since
                // bidding and mediation callbacks may add to it from other threads.
                param.setDestParamList(Collections.synchronizedList(new ArrayList<>()));
                getParamFromAdPlacement(param, adPlacement);
                // Placement and parameters are registered under placement ID and scene before the
                // loading check. isLoaded and setLoadFail later look up the placement through this
                // registry.
                AdPlacementManager.getInstance().addAdPlacement(mPlacementId, mScene, adPlacement);
                AdPlacementManager.getInstance().addAdParam(mPlacementId, mScene, param);
                onCreateRequestId(requestId);
                AdTrackInfo trackingInfo = TrackingInfoUtil.getTrackingInfoBeforeEnterWaterfallList(requestId, mPlacementId, adPlacement, false, loadParams.isPreload());
                //如果正在请求广告则不接着加载
                if (isLoading()) {
                    //正在请求给出正在请求中返回
                    AdError error = ErrorCode.getErrorCode("305");
                    trackingInfo.setReason(14);
                    onCallbackFail(trackingInfo, new AdStatusException(error), loadParams);
                    return;
                }
                // Every manager from earlier requests is told to stop returning results, so a late
                // result from an old request cannot reach the listener after this new request
                // takes over.
                for (BaseMediationManager<T> mediationManager : mHistoryMediationManager.values()) {
                    LogUtil.iP(mPlacementId, TAG, () -> "BaseAdManager loadAd mHistoryMediationManager mediationManager:" + System.identityHashCode(mediationManager));
                    mediationManager.notifyCancelReturnResult();
                }
                //检查并切换接下来的流程需要的数据
                enterWaterfallList(context, mPlacementId, requestId, adPlacement, trackingInfo, loadParams);
            }

        });
    }

    /**
     * 加载错误结果回调上层
     *
     * @param loadParams
     * @param error
     */
    public void onCallbackInternalError(LoadParams loadParams, AdError error) {
        // Does nothing when the caller gave no listener; no tracking happens here, so callers that
        // need tracking go through onCallbackFail.
        if(loadParams.getListener() != null) {
            loadParams.getListener().onFail(error);
        }
    }

    /**
     * 加载失败回调上层
     *
     * @param trackingInfo
     * @param status
     * @param loadParams
     */
    private void onCallbackFail(final AdTrackInfo trackingInfo, Throwable status, final LoadParams loadParams) {
        // An AdStatusException keeps its own error. Any other throwable becomes error 100 with the
        // stack trace text as its message, so unexpected crashes still reach the listener as a
        // failure.
        AdError adError = status instanceof AdStatusException ? ((AdStatusException) status).adError :
                ErrorCode.getErrorCode("100", "100", StackTraceUtil.getString(status));
        onCallbackFail(trackingInfo, adError, loadParams);
    }

    /**
     * 加载失败回调上层
     *
     * @param trackingInfo
     * @param error
     * @param loadParams
     */
    private void onCallbackFail(final AdTrackInfo trackingInfo, AdError error, final LoadParams loadParams) {
        // The listener is called on the UI thread, but the tracking update runs at once on the
        // calling thread, so tracking may be recorded before the listener sees the error.
        StackTraceUtil.printStack(mPlacementId);
        ThreadHelper.postUiThread(new Runnable() {
            @Override
            public void run() {
                onCallbackInternalError(loadParams, error);
            }
        });
        trackingInfo.setLoad(false);
        AdEventManager.onSdkLoadFail(trackingInfo, error);
    }

    /**
     * 判断是否加载成功
     *
     * @param deleteOldKey
     * @return
     */
    public boolean isLoaded(boolean deleteOldKey) {
        // Returns false before any load has created a manager. Otherwise the placement limits are
        // checked against the current cache entry first, and only when they pass does the manager
        // decide whether an ad is ready.
        if (mMediaionManager == null) {
            return false;
        }
        AdCacheManager cacheManager = AdCacheManager.getInstance();
        AdCacheBean adCacheBean = cacheManager.getCache(mPlacementId, mScene);

        //检查adPlacement展示限制
        final boolean isShowLimit = checkLimitForIsLoaded(adCacheBean);
        if (isShowLimit) {
            // With deleteOldKey set, a capped result also records event 105; the cached ad's
            // tracking info gets error 315 when it exists, and null is passed to the tracker when
            // it does not.
            if (deleteOldKey) {
                AdTrackInfo trackingInfo = null;
                if (adCacheBean != null && adCacheBean.getBaseHelper() != null && adCacheBean.getBaseHelper().getTrackingInfo() != null) {
                    trackingInfo = adCacheBean.getBaseHelper().getTrackingInfo();
                    trackingInfo.setAdError(ErrorCode.getErrorCode("315"));
                }
                AdTrackManager.getInstance(mApplicationContext).addAdTrackInfo(105, trackingInfo);
            }
            return false;
        }
        return mMediaionManager.isLoaded(deleteOldKey);
    }

    /**
     * 检查是否否超过展示限制
     */
    public boolean checkLimitForIsLoaded(AdCacheBean adCacheBean) {
        // With no cached ad, or one without a helper or tracking info, there is nothing to limit,
        // so false is returned.
        if (adCacheBean == null || adCacheBean.getBaseHelper() == null || adCacheBean.getBaseHelper().getTrackingInfo() == null) {
            return false;
        }
        AdTrackInfo trackingInfo = adCacheBean.getBaseHelper().getTrackingInfo();
        try {
            AdPlacement adPlacement = AdPlacementManager.getInstance().getAdPlacement(mPlacementId, mScene);
            Context context = mApplicationContext;
            // Reads the impression and failure records from the managers' in-memory caches instead
            // of the lookups used at load time, and passes true so the show-interval check
            // applies.
            PlacementImpressionBean placementImpressionInfo = AdLimitManager.getInstance(context).getPlacementImpressionInfoFromCache(mPlacementId);
            FailBean mFailBean = AdFailManager.getInstance(context).getFailBeanWithPlacementIdFromCache(mPlacementId);
            checkLimitForAdPlacement(mPlacementId, adPlacement, placementImpressionInfo, mFailBean, trackingInfo, true);
        } catch (AdStatusException status) {
            AdError adError = status.adError;
            AdEventManager.onSdkLoadFail(trackingInfo, adError);
            // A 304 interval error only delays showing, so the cached ad is kept. Any other cap
            // clears the cache for this placement and scene. Both cases return true and report a
            // load failure on the cached ad's tracking info.
            if (!"304".equals(adError.getCode())) {
                //304错误不应该影响到缓存广告展示,所以只在其它错误情况下将缓存广告清除
                AdCacheManager.getInstance().clearCache(mPlacementId, mScene);
            }
            return true;
        } catch (Throwable e) {
            // Any other error during the check is also treated as capped, but without a tracking
            // event or cache clear.
            return true;
        }
        return false;
    }

    /**
     * 检查是否正在请求广告
     *
     * @return
     */
    public boolean isLoading() {
        // Reports loading when the flag is set. Otherwise it asks the current request's manager
        // from history whether it has finished. Before the first load the request ID is empty and
        // both checks give false.
        boolean isLoading = false;
        if (mIsLoading != false) {
            LogUtil.iP(mPlacementId, TAG, () -> "isLoading mIsLoading true");
            isLoading = true;
        } else if (!TextUtils.isEmpty(mRequestId)) {
            BaseMediationManager<T> mediationManager = mHistoryMediationManager.get(mRequestId);
            if (mediationManager != null
                    && !mediationManager.hasFinishLoad()) {
                LogUtil.iP(mPlacementId, TAG, () -> "isLoading mediationManager.hasFinishLoad() false, mRequestId:" + mRequestId);
                isLoading = true;
            }
        }
        return isLoading;
    }

    /**
     * 获取广告源缓存状态
     * 当只有联盟广告缓存成功、其它渠道没有缓存成功时，返回true
     */
    public boolean isWeMediaSuccessAndOtherFail() {
        try {
            //获取当前广告位
            AdPlacement mCurrentAdPlacement = AdPlacementManager.getInstance().getAdPlacement(mPlacementId, mScene);
            if (mCurrentAdPlacement == null) {
                return false;
            }
            //广告位渠道集合
            List<AdUnit> aduUnitListNoWemedia = mCurrentAdPlacement.getAdUnitList();
            if (aduUnitListNoWemedia == null || aduUnitListNoWemedia.isEmpty()) {
                return false;
            }
            // A placement whose only unit is WEMEDIA returns false, since there is no other source
            // that could have failed.
            if (aduUnitListNoWemedia.size() == 1 && AdProviderType.WEMEDIA.equals(aduUnitListNoWemedia.get(0).getAdProviderType())) {
                //如果只有一个联盟渠道
                return false;
            }

            //判断广告位渠道集合中是否有联盟广告
            boolean isContainWemedia = false;
            for (AdUnit adUnit : mCurrentAdPlacement.getAdUnitList()) {
                if (adUnit == null || adUnit.getAdProviderType() == null) {
                    continue;
                }
                if (adUnit.getAdProviderType() == AdProviderType.WEMEDIA) {
                    isContainWemedia = true;
                    break;
                }
            }
            if (!isContainWemedia) {
                //广告位渠道集合中没有联盟广告
                return false;
            }

            //获取缓存集合
            ConcurrentHashMap<AdCacheManager.Key, AdCacheBean> adCacheBeanMap = AdCacheManager.getInstance().getCacheAdCacheBeanMap(mPlacementId, mScene);
            if (adCacheBeanMap == null || adCacheBeanMap.isEmpty()) {
                //没有缓存
                return false;
            }

            //获取当前广告缓存
            AdCacheBean adCacheBean = AdCacheManager.getInstance().getCache(mPlacementId, mScene);

            //只有一个缓存，且该缓存是联盟广告
            return adCacheBeanMap.size() == 1 &&
                    adCacheBean != null &&
                    adCacheBean.getBaseHelper() != null &&
                    adCacheBean.getBaseHelper().getAdUnit() != null &&
                    AdProviderType.WEMEDIA.equals(adCacheBean.getBaseHelper().getAdUnit().getAdProviderType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 销毁
     *
     * @param context
     */
    public void destroy(Context context) {
        // Removes the registry entries and cached ads first, so lookups stop finding this
        // placement even if destroying a manager throws below.
        AdPlacementManager.getInstance().removeAdParam(mPlacementId, mScene);
        AdPlacementManager.getInstance().removeAdManager(mPlacementId, mScene);
        AdPlacementManager.getInstance().removeAdPlacement(mPlacementId, mScene);
        AdCacheManager.getInstance().clearCache(mPlacementId, mScene);
        try {
            if (mMediaionManager != null) {
                mMediaionManager.destroy(context);
            }
            // The current manager was destroyed just above, so its history entry is dropped first
            // to keep it from being destroyed twice in the loop.
            if (mHistoryMediationManager.containsKey(mRequestId)) {
                //当前mediationManager已销毁，从历史中移除以免重复销毁
                mHistoryMediationManager.remove(mRequestId);
            }

            for (BaseMediationManager<T> mediationManager : mHistoryMediationManager.values()) {
                if (mediationManager != null) {
                    mediationManager.destroy(context);
                }
            }
            // Errors from any manager's destroy are caught here, which leaves the later managers
            // in history not destroyed and history not cleared.
            mHistoryMediationManager.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭 配合show调用
     *
     * @param context
     */
    public void close(Context context) {
        // Closes the manager recorded at show time, which may differ from the current one if a new
        // load has started since. It is set to null afterwards, so a second close only logs an
        // error.
        if (mMediaionManagerAfterShow == null) {
            LogUtil.eP(mPlacementId, TAG, () -> "close mMediaionGroupManagerAfterShow is null");
            return;
        }
        mMediaionManagerAfterShow.close(context);
        mMediaionManagerAfterShow = null;
    }

    /**
     * 关闭 配合show调用
     *
     * @param context
     * @param adNativeBean
     */
    public void close(Context context, AdNativeBean adNativeBean) {
        if (mMediaionManagerAfterShow == null) {
            LogUtil.eP(mPlacementId, TAG, () -> "close adNativeBean mMediaionManagerAfterShow is null");
            return;
        }
        mMediaionManagerAfterShow.close(context, adNativeBean);
        mMediaionManagerAfterShow = null;
    }

    public void pause(Activity activity) {
        // pause and resume go only to the current manager; they do nothing before the first load
        // reaches the waterfall.
        if (mMediaionManager == null) {
            return;
        }
        mMediaionManager.pause(activity);
    }

    public void resume(Activity activity) {
        if (mMediaionManager == null) {
            return;
        }
        mMediaionManager.resume(activity);
    }

    /**
     * 获取当前可用广告
     * @return
     */
    public BAdInfo getAvailableBAdInfo() {
        // Returns null before any manager exists; otherwise the current request's manager decides
        // which loaded ad is available.
        if (mMediaionManager == null) {
            return null;
        }
        return mMediaionManager.getAvailableBAdInfo();
    }

    /**
     * 设置加载失败
     *
     * @param adError
     */
    public void setLoadFail(AdError adError) {
        // The failure interval starts only on the first failure after a success, and only when a
        // placement is registered, so repeated failures keep the earliest start time. The loading
        // flag is cleared in every case so the next loadAd can run.
        AdPlacement adPlacement = AdPlacementManager.getInstance().getAdPlacement(mPlacementId, mScene);
        if (!mIsInLoadFailInterval && adPlacement != null) {
            mIsInLoadFailInterval = true;
            mLoadFailStartTime = System.currentTimeMillis();
        }
        mIsLoading = false;
    }

    /**
     * 设置广告已经加载成功，用于清空加载失败状态信息，比如区间等信息
     */
    public void setLoaded() {
        // Clears the failure interval and the loading flag together, ending both states on
        // success.
        mIsInLoadFailInterval = false;
        mLoadFailStartTime = 0;
        mIsLoading = false;
    }

    /**
     * Called when an ad is shown, so that close reaches the manager that produced the shown ad.
     */
    public void setMediaionManagerAfterShow(BaseMediationManager pMediaionManagerAfterShow) {
        mMediaionManagerAfterShow = pMediaionManagerAfterShow;
    }

    /**
     * Only bidding units, type 2, are reported. The event is recorded as code 11 with the current
     * request ID and an empty, zero-valued tracking record for the unit.
     */
    private void sendBiddingGetPrice(AdUnit unit, AdPlacement placement, LoadParams loadParams) {
        if (unit == null) {
            return;
        }
        if (unit.getBiddingType() != 2) {
            LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendBiddingGetPrice is not biddingType: " + unit);
            return;
        }
        LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendBiddingGetPrice:adUnit" + unit);
        AdTrackInfo trackInfo = TrackingInfoUtil.initTrackingInfo(mRequestId, mPlacementId, placement, unit.getAdProviderType(), "", 0, false, unit.getHybridType(), unit);
        AdTrackManager.getInstance(JalnoRenAd.getInstance().getContext()).addAdTrackInfo(11, trackInfo);
    }

    /**
     * Records a bidding loss as event 13, carrying the loss reason and error 317 with the unit's
     * own bidding error message, for example the floor-price text set in onSuccess.
     */
    private void sendBiddingGetPriceLoss(AdUnit unit, AdPlacement placement, LoadParams loadParams, int lossReason) {
        if (unit == null) {
            return;
        }
        if (unit.getBiddingType() != 2) {
            LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendBiddingGetPriceLoss is not biddingType: " + unit);
            return;
        }
        LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendBiddingGetPriceLoss:adUnit:" + unit + ",lossReason:" + AdBiddingResult.getLossReson(lossReason));
        AdTrackInfo trackInfo = TrackingInfoUtil.initTrackingInfo(mRequestId, mPlacementId, placement, unit.getAdProviderType(), "", 0, false, unit.getHybridType(), unit);
        trackInfo.setLossReason(lossReason);
        AdError error = ErrorCode.getErrorCode("317", unit.getBiddingErrorMsg());
        trackInfo.setAdError(error);
        AdTrackManager.getInstance(JalnoRenAd.getInstance().getContext()).addAdTrackInfo(13, trackInfo);
    }

    /**
     * Records a bidding win as event 12, with the unit's bid price and the flag marking it as
     * coming from header bidding.
     */
    private void sendBiddingGetPriceSuccess(AdUnit unit, AdPlacement placement, LoadParams loadParams) {
        if (unit == null) {
            return;
        }
        if (unit.getBiddingType() != 2) {
            LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendBiddingGetPriceSuccess is not biddingType: " + unit);
            return;
        }
        LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendBiddingGetPriceSuccess:adUnit:" + unit);
        AdTrackInfo trackInfo = TrackingInfoUtil.initTrackingInfo(mRequestId, mPlacementId, placement, unit.getAdProviderType(), "", 0, false, unit.getHybridType(), unit);
        trackInfo.setPrice(unit.getPrice());
        trackInfo.setFromHB(true);
        AdTrackManager.getInstance(JalnoRenAd.getInstance().getContext()).addAdTrackInfo(12, trackInfo);
    }

    /**
     * Runs client-side bidding for the C2S units of the current request. The manager is told
     * bidding has started, a request is built with the placement's total bidding timeout, a price
     * request event is sent for each unit, and the handler's callbacks feed wins and failures back
     * to the manager. Setup errors are printed and swallowed.
     */
    public void requestPriceC2S(AdPlacement adPlacement,
                                List<AdUnit> biddingAdUnits,
                                LoadParams loadParams) {
        try {
            mMediaionManager.startC2sBidding();
            System.currentTimeMillis();
            HeadBiddingRequest headBiddingRequest = new HeadBiddingRequest();
            headBiddingRequest.context = mApplicationContext;
            headBiddingRequest.requestId = mRequestId;
            headBiddingRequest.placementId = mPlacementId;
            //c2s待竞价和竞价结算的总超时
            headBiddingRequest.hbWaitingToReqeustTime = adPlacement.getBiddingTotalTimeoutMs();
            // The units are copied into a separate list, so the bidding handler does not share the
            // list that enterWaterfallList built.
            final List<AdUnit> tempBiddingList = new ArrayList<>();
            if (biddingAdUnits != null) {
                tempBiddingList.addAll(biddingAdUnits);
            }
            headBiddingRequest.hbList = tempBiddingList;
            headBiddingRequest.loadParams = loadParams;
            HeadBiddingHandler biddingHandler = new HeadBiddingHandler(headBiddingRequest);
            LogUtil.iP(mPlacementId, TAG, () -> "C2S startHeadBiddingRequest");
            if (tempBiddingList != null && !tempBiddingList.isEmpty()) {
                for (AdUnit adUnit : headBiddingRequest.hbList) {
                    if (adUnit != null) {
                        sendBiddingGetPrice(adUnit, adPlacement, loadParams);
                    }
                }
            }
            biddingHandler.startHeadBiddingRequest(new IHeadBiddingCallback() {
                // These lists collect wins and failures across callbacks until onFinished passes
                // them to the manager together and then empties them.
                private final List<AdUnit> mSuccessList = new ArrayList<>();
                private final List<AdUnit> mFailedList = new ArrayList<>();

                @Override
                public void onFinished(String requestId) {
                    LogUtil.iP(mPlacementId, TAG, () -> "C2S HeadBidding onFinished");
                    mMediaionManager.finishC2sBidding(mSuccessList, mFailedList);
                    mSuccessList.clear();
                    mFailedList.clear();
                }

                @Override
                public void onSuccess(String requestId, List<AdUnit> wonList) {
                    LogUtil.iP(mPlacementId, TAG, () -> "C2S HeadBidding onSuccess: " + StringUtil.objectToString(wonList));
                    if (wonList != null && !wonList.isEmpty()) {
                        // Sorts by priority first, then by price, both descending. Example:
                        // priority 2 at price 1.5 against priority 1 at price 3.0 gives
                        // (1-2)*1000000 + (int)(1.5*100000) = -850000, so the priority 2 unit
                        // comes first; at equal priority the price gap alone decides.
                        Collections.sort(wonList, new Comparator<AdUnit>() {
                            //按照优先级和竞价价格进行排序
                            @Override
                            public int compare(AdUnit o1, AdUnit o2) {
                                if (o1 != null && o2 != null) {
                                    return (o2.getPriority() - o1.getPriority()) * 1000000 +
                                            (int) ((o2.getPrice() - o1.getPrice()) * 100000);
                                }
                                return 0;
                            }
                        });

                        List<AdUnit> floorFailList = new ArrayList<>();
                        for (int i = 0; i < wonList.size(); i++) {
                            final AdUnit adUnit = wonList.get(i);
                            if (adUnit == null) {
                                continue;
                            }
                            // A winning bid below the placement's floor price is turned into a
                            // loss with reason 6. Example: a floor of 2.0 and a bid of 1.8 loses;
                            // a bid of 2.0 is kept.
                            boolean biddingFloorPriceLimit = adPlacement == null ? false : adUnit.getPrice() < adPlacement.getBiddingFloorPrice();
                            if (biddingFloorPriceLimit) {
                                LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "startHeadBiddingRequest onSuccess biddingFloorPriceLimit adUnit：" + adUnit + ", biddingFloorPrice:" + adPlacement.getBiddingFloorPrice());
                                floorFailList.add(adUnit);

                                adUnit.setBiddingErrorMsg("biddingFloorPriceLimit:" + adPlacement.getBiddingFloorPrice());
                                sendBiddingGetPriceLoss(adUnit, adPlacement, loadParams, 6);
                            } else {
                                sendBiddingGetPriceSuccess(adUnit, adPlacement, loadParams);
                            }
                        }
                        if (!floorFailList.isEmpty()) {
                            wonList.removeAll(floorFailList);
                        }
                        // Only the bids that cleared the floor join the current manager's
                        // waterfall and the success list; floor losses are removed from the list
                        // passed in.
                        if (!wonList.isEmpty()) {
                            if (mMediaionManager != null) {
                                mMediaionManager.addC2sBiddingToWallterFall(wonList);
                            }
                        }
                        mSuccessList.addAll(wonList);
                    }
                }

                @Override
                public void onFailed(String requestId, List<AdUnit> errorLis) {
                    LogUtil.iP(mPlacementId, TAG, () -> "C2S HeadBidding onFailed");
                    if (errorLis == null || errorLis.isEmpty()) {
                        return;
                    }
                    for (AdUnit adUnit : errorLis) {
                        if (adUnit == null) {
                            continue;
                        }
                        final AdUnit error = adUnit;
                        LogUtil.iP(mPlacementId, TAG, () -> "C2S HeadBidding onFailed AdProviderType:" + error.getAdProviderType() + ",error:" + error.getBiddingErrorMsg());
                        // Failures count as loss reason 5, except a unit whose error message is
                        // exactly the bidding-result timeout text, which counts as reason 2.
                        int lossReason = 5;
                        if ("biddingResult timeout".equals(adUnit.getBiddingErrorMsg())) {
                            lossReason = 2;
                        }
                        sendBiddingGetPriceLoss(adUnit, adPlacement, loadParams, lossReason);
                    }
                    mFailedList.addAll(errorLis);
                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Applies format-specific placement config to the parameters, chosen by the placement's format
     * number. Each case casts the parameters to the class matching that format, and parse or cast
     * errors are printed without failing the load.
     */
    private void parseConfigValue(AdParam.Base param, AdPlacement adPlacement) {
        try {
            switch (adPlacement.getFormat()) {
                default:
                    break;
                case 0: {
                    AdFillBannerBean adFillBannerBean = ConfigConverter.getAdFillBannerBean(adPlacement.getConfigValue());
                    if (adFillBannerBean != null) {
                        AdParam.Banner adParam = (AdParam.Banner) param;
                        // Refresh is turned on only when the placement's auto-refresh interval is
                        // 0. A positive interval is copied onto each unit instead.
                        adParam.setRefresh(adPlacement.getAutoRefreshIntervalMs() == 0 ? true : false);
                        List<AdUnit> adUnitList = adPlacement.getAdUnitList();
                        if (adUnitList != null && !adUnitList.isEmpty()) {
                            for (AdUnit adUnit : adUnitList) {
                                if (adUnit == null) {
                                    continue;
                                }
                                if (adPlacement.getAutoRefreshIntervalMs() > 0) {
                                    //当前广告位刷新时间间隔
                                    adUnit.setRefreshInterval(adPlacement.getAutoRefreshIntervalMs());
                                }

                                //当前广告源在高eCPM时刷新时间间隔
                                int highPriceAutoRefresh = adFillBannerBean.highPriceAutoRefresh * 1000;
                                if (highPriceAutoRefresh > 0) {
                                    adUnit.setHighPriceAutoRefresh(highPriceAutoRefresh);
                                }

                                //存储高eCPM配置
                                adUnit.setHighPrice(adFillBannerBean.highPrice);

                                //当前广告源在中eCPM时刷新时间间隔
                                int midPriceAutoRefresh = adFillBannerBean.midPriceAutoRefresh * 1000;
                                if (midPriceAutoRefresh > 0) {
                                    adUnit.setMidPriceAutoRefresh(midPriceAutoRefresh);
                                }

                                //存储中eCPM配置
                                adUnit.setMidPrice(adFillBannerBean.midPrice);
                            }
                        }
                    }
                    break;
                }
                case 7: {
                    // Formats 7, 3, 4 and 5 only run their converter and discard the result, so
                    // nothing is copied onto the parameters for them.
                    ConfigConverter.getAdFillFloatingBannerBean(adPlacement.getConfigValue());
                    //当前没有需要补充的事情
                    break;
                }
                case 1: {
                    AdFillSplashBean adFillSplashBean = ConfigConverter.getAdFillSplashBean(adPlacement.getConfigValue());
                    if (adFillSplashBean != null) {
                        AdParam.Splash adParam = (AdParam.Splash) param;
                        // The show time is in seconds and replaces the timeout only when it is
                        // positive; a flag value of 1 turns on the native full-screen click
                        // setting.
                        int showTime = adFillSplashBean.showTime * 1000;
                        if (showTime > 0) {
                            adParam.setTimeOut(showTime);
                        }
                        adParam.setHuaweiNativeFullScreenClick(adFillSplashBean.isFullScreenClick == 1 ? true : false);
                    }
                    break;
                }
                case 2: {
                    AdFillInterstitialBean adFillInterstitialBean = ConfigConverter.getAdFillInterstitialBean(adPlacement.getConfigValue());
                    if (adFillInterstitialBean != null) {
                        AdParam.Interstitial adParam = (AdParam.Interstitial) param;
                        int showTime = adFillInterstitialBean.showTime;
                        if (showTime > 0) {
                            adParam.setTimeOut(showTime * 1000);
                        }
                        // A close type of 1 turns on auto-close, and any other value turns it off.
                        adParam.setAutoClose(adFillInterstitialBean.closeType == 1);
                        adParam.setHuaweiNativeFullScreenClick(adFillInterstitialBean.isFullViewClick == 1 ? true : false);
                    }
                    break;
                }
                case 3: {
                    ConfigConverter.getAdFillFullVideoBean(adPlacement.getConfigValue());
                    break;
                }
                case 4: {
                    ConfigConverter.getAdFillRewardedVideoBean(adPlacement.getConfigValue());
                    break;
                }
                case 5: {
                    ConfigConverter.getAdFillNativeBean(adPlacement.getConfigValue());
                    break;
                }
                case 6: {
                    AdFillVideoPatchBean adFillVideoPatchBean = ConfigConverter.getAdFillVideoPatchBean(adPlacement.getConfigValue());
                    if (adFillVideoPatchBean != null) {
                        AdParam.VideoPatch adParam = (AdParam.VideoPatch) param;
                        int picShowTime = adFillVideoPatchBean.picShowTime;
                        if (picShowTime > 0) {
                            adParam.setPicShowTime(picShowTime * 1000);
                        }
                        adParam.setPicIsSkip(adFillVideoPatchBean.picIsSkip == 1);
                        int videoShowTime = adFillVideoPatchBean.videoShowTime;
                        if (videoShowTime > 0) {
                            adParam.setVideoShowTime(videoShowTime * 1000);
                        }
                        adParam.setVideoIsSkip(adFillVideoPatchBean.videoIsSkip == 1);
                        adParam.setMute(adFillVideoPatchBean.isSound == 1);
                        // Unlike the show times above, the skip-button time is multiplied and set
                        // without a positive check, so a 0 in config sets it to 0.
                        adParam.setSkipShowTime(adFillVideoPatchBean.skipButtonTime * 1000);
                        adParam.setHuaweiNativeFullScreenClick(adFillVideoPatchBean.isFullViewClick == 1 ? true : false);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops one request's manager from history, so loadAd no longer cancels it, isLoading no
     * longer checks it and destroy no longer destroys it.
     */
    public void removeMediationManager(String requestId) {
        mHistoryMediationManager.remove(requestId);
    }
}
