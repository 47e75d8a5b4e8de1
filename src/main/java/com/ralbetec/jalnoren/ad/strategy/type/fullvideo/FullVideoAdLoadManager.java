/*
 * Manages full-screen video ads. getInstance returns the instance cached in AdPlacementManager for
 * the slot and request id, or creates and registers one. createFormatMediationManager builds a
 * FullVideoMediationManager bound to the load listener, and show plays the video through it in the
 * given activity.
 */
package com.ralbetec.jalnoren.ad.strategy.type.fullvideo;

import android.app.Activity;
import android.content.Context;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.strategy.base.BaseAdManager;
import com.ralbetec.jalnoren.ad.strategy.base.BaseMediationManager;
import com.ralbetec.jalnoren.ad.strategy.common.LoadParams;
import com.ralbetec.jalnoren.ad.strategy.manager.AdPlacementManager;

/**
 * BaseAdManager manager of FullVideo
 *
 */
public class FullVideoAdLoadManager extends BaseAdManager<AdParam.FullVideo> {
    private FullVideoAdLoadManager(Context context, String slotId, String requestId) {
        super(context, slotId, requestId);
    }

    /**
     * Returns the manager cached for the placement and request, creating one if absent.
     */
    public static FullVideoAdLoadManager getInstance(Context context, String slotId, String requestId) {
        FullVideoAdLoadManager loadMgr = null;
        //先根据placementid和requestId获取实例
        BaseAdManager baseAdManager = AdPlacementManager.getInstance().getAdManager(slotId, requestId);

        // The instanceof check means a manager of another format cached under the same keys is not
        // reused; a new one is created and added.
        if (baseAdManager != null && baseAdManager instanceof FullVideoAdLoadManager) {
            loadMgr = (FullVideoAdLoadManager) baseAdManager;
        } else {
            loadMgr = new FullVideoAdLoadManager(context, slotId, requestId);
            //缓存实例
            AdPlacementManager.getInstance().addAdManager(slotId, requestId, loadMgr);
        }
        return loadMgr;
    }

    @Override
    public BaseMediationManager createFormatMediationManager(LoadParams loadParams) {
        BaseMediationManager formatMediationGroupManager = new FullVideoMediationManager(loadParams.getContext());
        // The listener from the load parameters receives load results through this mediation
        // manager.
        formatMediationGroupManager.setCallbackListener(loadParams.getListener());
        return formatMediationGroupManager;
    }



    /**
     * 播放全屏视频
     *
     * @param listener 播放结果监听
     * @return Boolean
     */
    public boolean show(final Activity activity, final FullVideoAdEventListener listener) {
        if (mMediaionManager == null) {
            // Returns false at once when no mediation manager has been set.
            return false;
        }
        // The cast assumes a FullVideoMediationManager from createFormatMediationManager; any
        // other type throws ClassCastException.
        boolean isShowed = ((FullVideoMediationManager) mMediaionManager).show(activity,listener);
        if (isShowed) {
            // Only after a successful show is the mediation manager passed to
            // setMediaionManagerAfterShow.
            setMediaionManagerAfterShow(mMediaionManager);
        }
        return isShowed;
    }
}
