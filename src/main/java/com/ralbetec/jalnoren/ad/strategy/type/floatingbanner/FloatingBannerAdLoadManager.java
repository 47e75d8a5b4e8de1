/*
 * Manages floating-banner ads. getInstance reuses the instance cached in AdPlacementManager under
 * the slot and request id, or creates and registers a new one. createFormatMediationManager
 * supplies a FloatingBannerMediationManager with the load listener attached, and show asks that
 * mediation manager to display the ad in the given activity.
 */
package com.ralbetec.jalnoren.ad.strategy.type.floatingbanner;

import android.app.Activity;
import android.content.Context;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.strategy.base.BaseAdManager;
import com.ralbetec.jalnoren.ad.strategy.base.BaseMediationManager;
import com.ralbetec.jalnoren.ad.strategy.common.LoadParams;
import com.ralbetec.jalnoren.ad.strategy.manager.AdPlacementManager;

/**
 * BaseAdManager manager of FloatingBanner
 *
 */
public class FloatingBannerAdLoadManager extends BaseAdManager<AdParam.FloatingBanner> {
    private FloatingBannerAdLoadManager(Context context, String slotId, String requestId) {
        super(context, slotId, requestId);
    }

    /**
     * Returns the manager cached for the placement and request, creating one if absent.
     */
    public static FloatingBannerAdLoadManager getInstance(Context context, String slotId, String requestId) {
        FloatingBannerAdLoadManager loadMgr = null;
        //先根据placementid和requestId获取实例
        BaseAdManager baseAdManager = AdPlacementManager.getInstance().getAdManager(slotId, requestId);

        // A cached manager of another type under these keys is not reused; a new floating-banner
        // manager is created and added for the same slot and request.
        if (baseAdManager != null && baseAdManager instanceof FloatingBannerAdLoadManager) {
            loadMgr = (FloatingBannerAdLoadManager) baseAdManager;
        } else {
            loadMgr = new FloatingBannerAdLoadManager(context, slotId, requestId);
            //缓存实例
            AdPlacementManager.getInstance().addAdManager(slotId, requestId, loadMgr);
        }
        return loadMgr;
    }

    @Override
    public BaseMediationManager createFormatMediationManager(LoadParams loadParams) {
        BaseMediationManager formatMediationGroupManager = new FloatingBannerMediationManager(loadParams.getContext());
        // Attaching the load listener here routes load callbacks through the new mediation
        // manager.
        formatMediationGroupManager.setCallbackListener(loadParams.getListener());
        return formatMediationGroupManager;
    }



    /**
     * 播放悬浮banner
     *
     * @param listener 播放结果监听
     * @return Boolean
     */
    public boolean show(final Activity activity, final FloatingBannerAdEventListener listener) {
        if (mMediaionManager == null) {
            // Returns false without logging when no mediation manager has been set.
            return false;
        }
        // The cast requires a FloatingBannerMediationManager, which createFormatMediationManager
        // produces; any other type throws ClassCastException.
        boolean isShowed = ((FloatingBannerMediationManager) mMediaionManager).show(activity,listener);
        if (isShowed) {
            // Only a successful show is recorded through setMediaionManagerAfterShow.
            setMediaionManagerAfterShow(mMediaionManager);
        }
        return isShowed;
    }
}
