package com.jalnoren.plugin.admanager.helper;

import com.jalnoren.app.App;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.interfaces.IInterstitial;
import com.jalnoren.interfaces.IInterstitialCallback;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.PluginUtil;

import java.util.List;

/**
 * Domestic interstitials (slot "21"): the first config whose advertiser plugin is present is
 * loaded through it, and shown on request while it is loaded.
 */
public class DomesticInterstitialHelper {

    private static IInterstitial current;
    private static boolean loaded;

    public static void dispatchInterstitialList(List<AdConfigItemBean> list) {
        if (list == null) {
            return;
        }
        for (AdConfigItemBean bean : list) {
            if (bean == null) {
                continue;
            }
            IInterstitial plugin = null;
            try {
                plugin = (IInterstitial) PluginUtil.INSTANCE.getPluginWithoutCheck(AdHelper.getAdvertiserName(bean.getAdvertiserType()));
            } catch (Exception e) {
                BBLogUtil.ad("interstitial plugin error:" + bean.getAdvertiserType());
            }
            if (plugin == null) {
                continue;
            }
            current = plugin;
            loaded = false;
            plugin.init(callback, bean.getAdFormat(), bean.getAdAppId(), bean.getAdUnitId());
            return;
        }
    }

    public static boolean showInterstitial(String place) {
        if (current == null || !loaded) {
            BBLogUtil.ad("interstitial not ready:" + place);
            return false;
        }
        loaded = false;
        current.show(place, App.get().getCurAct());
        return true;
    }

    private static final IInterstitialCallback callback = new IInterstitialCallback() {
        @Override
        public void loadSuccess(String interstitialName, String placementId) {
            loaded = true;
        }

        @Override
        public void loadFailure(String interstitialName, String msg) {
            loaded = false;
            BBLogUtil.ad("interstitial load failure:" + interstitialName + " " + msg);
        }

        @Override
        public void sendShowCb(String interstitialName, String placementId) {
        }

        @Override
        public void sendClickCb(String interstitialName, String placementId) {
        }

        @Override
        public void sendCloseCb(String interstitialName, String placementId) {
        }

        @Override
        public void sendUmAdKey(String placementId, String umKey) {
        }
    };
}
