/*
 * Routes ad requests for three format codes to AdMob adapters, one per ad unit id for each format.
 * initAd first checks the format and the ids and reports the key status through the callback. It
 * then applies the child-directed tag to the global request configuration and creates or reuses an
 * adapter to start its load. isLoaded, show and removeCallback look up the same adapter by format
 * and unit id. They return false or do nothing unless initAd succeeded for that pair first. The
 * three maps are the only state, and every call shares them.
 */
package com.jalnoren.plugin.admob;

import android.text.TextUtils;

import com.jalnoren.base.BasePlugin;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.helper.BaseAdvertisingAdapter;
import com.jalnoren.interfaces.IAdvertising;
import com.jalnoren.plugin.admob.adapter.InterstitialAdAdapter;
import com.jalnoren.plugin.admob.adapter.RewardedVideoAdAdapter;
import com.jalnoren.plugin.admob.adapter.UnifiedNativeAdAdapter;
import com.jalnoren.plugins.pao.AgeSettingPao;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.PluginUtil;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.HashMap;
import java.util.Map;

public class PluginAdmob extends BasePlugin implements IAdvertising {

    /**
     * Interstitial adapters keyed by ad unit id; a later initAd with the same id reuses and
     * re-initialises the stored adapter instead of creating a new one.
     */
    private Map<String, InterstitialAdAdapter> interstitialAdapters = new HashMap<>();
    private Map<String, RewardedVideoAdAdapter> rewardedVideoAdapters = new HashMap<>();
    private Map<String, UnifiedNativeAdAdapter> nativeAdAdapters = new HashMap<>();

    /**
     * Only format codes "2", "4" and "5" pass, the same three that the other methods dispatch on;
     * TextUtils.equals treats a null format as unmatched, so a null format returns false.
     */
    @Override
    public boolean checkAd(AdConfigItemBean adConfigItemBean) {
        return TextUtils.equals(adConfigItemBean.getAdFormat(), "2")//插屏
                || TextUtils.equals(adConfigItemBean.getAdFormat(), "4")//激励视频
                || TextUtils.equals(adConfigItemBean.getAdFormat(), "5");//信息流
    }

    @Override
    public boolean initAd(AdConfigItemBean itemData, Callback callback) {
        // An unsupported format is reported on both callback channels with the format in the
        // message, and no SDK setup runs.
        if (!checkAd(itemData)) {
            callback.sendUmAdKey(itemData, "无对应广告类型:" + itemData.getAdFormat());
            callback.loadFailure(itemData, "无对应广告类型:" + itemData.getAdFormat());
            return false;
        }
        // Both the app id and the unit id must be non-empty; the app id is only checked here,
        // while the unit id becomes the map key and the load target.
        if (TextUtils.isEmpty(itemData.getAdAppId()) || TextUtils.isEmpty(itemData.getAdUnitId())) {
            callback.loadFailure(itemData, "ID is empty");
            callback.sendUmAdKey(itemData, "key为空");
            return false;
        }
        callback.sendUmAdKey(itemData, "正常");
        // SDK configuration runs on every accepted initAd call, before the adapter starts loading,
        // so the child-directed tag is already set when the request goes out.
        initAdSdk();
        if (TextUtils.equals(itemData.getAdFormat(), "2")) {
            // Example: two initAd calls with format "2" and unit id "u1" get the same adapter from
            // the map, which is initialised again with the new config and callback; the put then
            // rewrites the same entry.
            BaseAdvertisingAdapter adapter = interstitialAdapters.get(itemData.getAdUnitId());
            if (adapter == null) {
                adapter = new InterstitialAdAdapter();
            }
            adapter.init(itemData, callback);
            interstitialAdapters.put(itemData.getAdUnitId(), (InterstitialAdAdapter) adapter);
            return true;
        } else if (TextUtils.equals(itemData.getAdFormat(), "4")) {
            BaseAdvertisingAdapter adapter = rewardedVideoAdapters.get(itemData.getAdUnitId());
            if (adapter == null) {
                adapter = new RewardedVideoAdAdapter();
            }
            adapter.init(itemData, callback);
            rewardedVideoAdapters.put(itemData.getAdUnitId(), (RewardedVideoAdAdapter) adapter);
            return true;
        } else if (TextUtils.equals(itemData.getAdFormat(), "5")) {
            BaseAdvertisingAdapter adapter = nativeAdAdapters.get(itemData.getAdUnitId());
            if (adapter == null) {
                adapter = new UnifiedNativeAdAdapter();
            }
            adapter.init(itemData, callback);
            nativeAdAdapters.put(itemData.getAdUnitId(), (UnifiedNativeAdAdapter) adapter);
            return true;
        }
        return false;
    }

    /**
     * The tag is only changed when a plugin named "AgeSetting" is registered; without it the
     * global request configuration is left untouched. The builder starts from the current
     * configuration, so other settings already on it are kept.
     */
    private void initAdSdk() {
        sendSdkLog("成功");
        Object control = PluginUtil.INSTANCE.getPlugin("AgeSetting");
        if (control != null) {
            RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
            if (AgeSettingPao.isLowAge()) {
                builder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE);
                BBLogUtil.ad("Admob initAdSDK RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE");
            } else {
                builder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE);
                BBLogUtil.ad("Admob initAdSDK RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE");
            }
            MobileAds.setRequestConfiguration(builder.build());
        }
    }

    /**
     * Returns false both for an unknown format and for a unit id that never went through initAd;
     * otherwise the adapter's own loaded state decides.
     */
    @Override
    public boolean isLoaded(AdConfigItemBean adConfigItemBean) {
        if (TextUtils.equals(adConfigItemBean.getAdFormat(), "2")) {
            InterstitialAdAdapter adapter = interstitialAdapters.get(adConfigItemBean.getAdUnitId());
            if (adapter != null) {
                return adapter.isLoaded();
            }
        } else if (TextUtils.equals(adConfigItemBean.getAdFormat(), "4")) {
            RewardedVideoAdAdapter adapter = rewardedVideoAdapters.get(adConfigItemBean.getAdUnitId());
            if (adapter != null) {
                return adapter.isLoaded();
            }
        } else if (TextUtils.equals(adConfigItemBean.getAdFormat(), "5")) {
            UnifiedNativeAdAdapter adapter = nativeAdAdapters.get(adConfigItemBean.getAdUnitId());
            if (adapter != null) {
                return adapter.isLoaded();
            }
        }
        return false;
    }

    /**
     * If no adapter exists for the format and unit id, nothing is removed and the call has no
     * effect.
     */
    @Override
    public void removeCallback(AdConfigItemBean adConfigItemBean, Callback callback) {
        if (TextUtils.equals(adConfigItemBean.getAdFormat(), "2")) {
            InterstitialAdAdapter adapter = interstitialAdapters.get(adConfigItemBean.getAdUnitId());
            if (adapter != null) adapter.removeCallback(adConfigItemBean, callback);
        } else if (TextUtils.equals(adConfigItemBean.getAdFormat(), "4")) {
            RewardedVideoAdAdapter adapter = rewardedVideoAdapters.get(adConfigItemBean.getAdUnitId());
            if (adapter != null) adapter.removeCallback(adConfigItemBean, callback);
        } else if (TextUtils.equals(adConfigItemBean.getAdFormat(), "5")) {
            UnifiedNativeAdAdapter adapter = nativeAdAdapters.get(adConfigItemBean.getAdUnitId());
            if (adapter != null) adapter.removeCallback(adConfigItemBean, callback);
        }
    }

    /**
     * A missing adapter yields false, and so does an adapter whose ad is not loaded yet, because
     * its show checks that first.
     */
    @Override
    public boolean show(AdConfigItemBean adConfigItemBean, Callback callback) {
        if (TextUtils.equals(adConfigItemBean.getAdFormat(), "2")) {
            InterstitialAdAdapter adapter = interstitialAdapters.get(adConfigItemBean.getAdUnitId());
            if (adapter != null) {
                return adapter.show(callback);
            }
        } else if (TextUtils.equals(adConfigItemBean.getAdFormat(), "4")) {
            RewardedVideoAdAdapter adapter = rewardedVideoAdapters.get(adConfigItemBean.getAdUnitId());
            if (adapter != null) {
                return adapter.show(callback);
            }
        } else if (TextUtils.equals(adConfigItemBean.getAdFormat(), "5")) {
            UnifiedNativeAdAdapter adapter = nativeAdAdapters.get(adConfigItemBean.getAdUnitId());
            if (adapter != null) {
                return adapter.show(callback);
            }
        }
        return false;
    }

    /**
     * Reports the SDK name and a fixed version string together with the given result.
     */
    private void sendSdkLog(String initResult) {
        BBLogUtil.sendSDKLog("firebase_ads", "19.3.0", initResult);
    }

}
