/*
 * Manages banner ads. getInstance looks up an instance in AdPlacementManager by slot and request
 * id and creates and registers one when none matches. createFormatMediationManager supplies a
 * BannerMediationManager wired to the load listener, and show passes display to that mediation
 * manager once it has been set.
 */
package com.ralbetec.jalnoren.ad.strategy.type.banner;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.internal.util.LogUtil;
import com.ralbetec.jalnoren.ad.strategy.base.BaseAdManager;
import com.ralbetec.jalnoren.ad.strategy.base.BaseMediationManager;
import com.ralbetec.jalnoren.ad.strategy.common.LoadParams;
import com.ralbetec.jalnoren.ad.strategy.manager.AdPlacementManager;

/**
 * BaseAdManager manager of banner
 *
 */
public class BannerAdLoadManager extends BaseAdManager<AdParam.Banner> {
    private BannerAdLoadManager(Context context, String slotId, String requestId) {
        super(context, slotId, requestId);
    }

    /**
     * Returns the manager cached for the placement and request, creating one if absent.
     */
    public static BannerAdLoadManager getInstance(Context context, String slotId, String requestId) {
        BannerAdLoadManager loadMgr = null;
        //先根据placementid和requestId获取实例
        BaseAdManager baseAdManager = AdPlacementManager.getInstance().getAdManager(slotId, requestId);

        // An entry under the same keys that is a different manager type is not reused; a new
        // banner manager is created and added under those keys.
        if (baseAdManager != null && baseAdManager instanceof BannerAdLoadManager) {
            loadMgr = (BannerAdLoadManager) baseAdManager;
        } else {
            loadMgr = new BannerAdLoadManager(context, slotId, requestId);
            //缓存实例
            AdPlacementManager.getInstance().addAdManager(slotId, requestId, loadMgr);
        }
        return loadMgr;
    }

    @Override
    public BaseMediationManager createFormatMediationManager(LoadParams loadParams) {
        // The listener from the load parameters is attached here, so load results reach it through
        // this mediation manager.
        BaseMediationManager formatMediationGroupManager = new BannerMediationManager(loadParams.getContext());
        formatMediationGroupManager.setCallbackListener(loadParams.getListener());
        return formatMediationGroupManager;
    }


    /**
     * Show banner ad.
     *
     * @param context Activity
     * @return Boolean
     */
    public boolean show(final Activity context, final ViewGroup container, final BannerAdEventListener listener) {
        if (mMediaionManager == null) {
            // Without a mediation manager there is nothing to show, so the failure is logged
            // against the placement and false is returned.
            LogUtil.eP(mPlacementId, "SDK", () ->"show mMediaionGroupManager is null");
            return false;
        }
        // mMediaionManager must be a BannerMediationManager, as made by
        // createFormatMediationManager, or the cast throws ClassCastException.
        boolean isShowed = ((BannerMediationManager) mMediaionManager).show(context, container, listener);
        if (isShowed) {
            // Only a successful show passes the manager to setMediaionManagerAfterShow; a failed
            // show leaves this manager's state unchanged.
            setMediaionManagerAfterShow(mMediaionManager);
        }
        return isShowed;
    }
}
