/*
 * Drives open-screen ads through an ordered fallback chain of ad configs held by one shared
 * instance. setAdConfigs stores a list and preloads its first entry. Each preload reports back
 * through this object, and onError advances currentIndex and preloads the next entry until the
 * list runs out. Before a preload starts, the entry must pass checkAdAvailable, and its fields are
 * written to preferences. Callers call checkReady, which records readyIndex, and then showAd,
 * which shows only while readyIndex still equals currentIndex and afterwards resets both indexes.
 */
package com.jalnoren.plugin.admanager.helper;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.interfaces.IPreloadOpenScreenCallback;
import com.jalnoren.interfaces.IShowOpenScreenCallback;
import com.jalnoren.managers.BaseServiceManager;
import com.jalnoren.plugin.admanager.util.UmAdUtil;
import com.jalnoren.plugins.interfaces.IOpenScreen;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.BusinessAdUtil;
import com.jalnoren.utils.NetUtil;
import com.jalnoren.utils.PluginUtil;
import com.jalnoren.utils.SpUtil;
import com.jalnoren.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 开屏广告帮助类
 */
public class OpenScreenHelper implements IPreloadOpenScreenCallback {
    /**
     * Ordered fallback list. Only a non-empty list passed to setAdConfigs replaces it.
     */
    private List<AdConfigItemBean>  adConfigs;
    /**
     * Index of the entry most recently tried by preloadNext. It is NO_INDEX before any try and
     * after a show.
     */
    private int                     currentIndex = NO_INDEX;
    public  static final int NO_INDEX     = -1;
    /**
     * Index captured by checkReady. showAd proceeds only while it matches currentIndex, so a
     * fallback that advanced after checkReady blocks the show.
     */
    private             int readyIndex = NO_INDEX;

    // 单例模式
    public static OpenScreenHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The holder class is loaded on the first getInstance call, so the instance is created lazily,
     * and JVM class initialisation creates it exactly once.
     */
    private static class Holder {
        private static final OpenScreenHelper INSTANCE = new OpenScreenHelper();
    }

    /**
     * Moves to the next entry and starts its preload. With list [A, B] and currentIndex 0, it
     * moves to 1 and preloads B; at index 1 it returns without change. The index advances even
     * when the entry then fails checkAdAvailable, and the chain stops there with no preload and no
     * further advance.
     */
    private void preloadNext() {
        if (adConfigs == null) {
            return;
        }
        if (currentIndex + 1 >= adConfigs.size()) {
            return;
        }
        currentIndex++;
        AdConfigItemBean adConfigItemBean = adConfigs.get(currentIndex);
        if (!checkAdAvailable(adConfigItemBean)) {
            return;
        }
        saveAdInfo(adConfigItemBean);
        // The fallback is reported as advertiser type and ad format joined by an underscore.
        UmAdUtil.reportFallbackEvent(adConfigItemBean.getAdvertiserType() + "_" + adConfigItemBean.getAdFormat());
        preloadAd(adConfigItemBean);
    }

    /**
     * A null or empty list is ignored and the previous list and index are kept. A new list is
     * preloaded from its first entry.
     */
    public void setAdConfigs(List<AdConfigItemBean> adConfigs) {
        if (adConfigs == null || adConfigs.isEmpty()) {
            return;
        }
        this.adConfigs = adConfigs;
        currentIndex = NO_INDEX;
        preloadNext();
    }

    @Override
    public void onError(@NotNull String adInfo, @NotNull String errMsg) {
        BBLogUtil.ad("openScreen onError:" + adInfo + "_" + errMsg);
        UmAdUtil.recordAdEvent(adInfo, errMsg);
        preloadNext();
    }

    @Override
    public void onRequest(@NonNull String adInfo) {
        BBLogUtil.ad("openScreen onRequest:" + adInfo);
        UmAdUtil.reportDefaultEvent(adInfo);
    }

    private OpenScreenHelper() {}

    /**
     * Builds a new list of the entries whose advertiser plugin exists and accepts the config
     * through checkOpenScreen, keeping input order. Null entries are dropped, and a null input
     * returns null rather than an empty list. adConfigs and the indexes are not touched.
     */
    public List<AdConfigItemBean> filterAvailable(List<AdConfigItemBean> adConfigs) {
        BBLogUtil.ad("检查OpenScreen列表开始");
        if (adConfigs == null) {
            BBLogUtil.ad("OpenScreen列表为空");
            return null;
        }
        BBLogUtil.ad("OpenScreen列表共" + adConfigs.size() + "个");
        List<AdConfigItemBean> available = new ArrayList<>();
        for (AdConfigItemBean adConfig : adConfigs) {
            if (adConfig == null) {
                continue;
            }
            String   remoteName = AdHelper.getAdvertiserName(adConfig.getAdvertiserType());
            IOpenScreen advert    = null;
            // A failed lookup or cast is swallowed and counts as no plugin, so that entry is
            // filtered out.
            try {
                advert = (IOpenScreen) PluginUtil.INSTANCE.getPluginWithoutCheck(remoteName);
            } catch (Exception ignore) {
            }
            boolean isAvailable = advert != null && advert.checkOpenScreen(adConfig);
            if (isAvailable) {
                available.add(adConfig);
            } else {
                BBLogUtil.ad("有个OpenScreen无对应广告：" +
                        "广告商：" + AdHelper.getAdvertiserName(adConfig.getAdvertiserType()) +
                        "   广告类型：" + AdHelper.getAdFormatName(adConfig.getAdFormat()));
            }
        }
        BBLogUtil.ad("检查OpenScreen列表结束，可用OpenScreen有" + available.size() + "个");
        return available;
    }

    /**
     * Looks up the advertiser's plugin and posts the preload through UIUtil.postTaskSafely,
     * passing this helper as the callback so that failures come back to onError. A missing plugin
     * is only logged and onError is not called, so the fallback chain stops at this entry.
     */
    public void preloadAd(AdConfigItemBean bean) {
        if (bean == null) {
            return;
        }
        BBLogUtil.ad("open screen preload：" +
                "广告商：" + AdHelper.getAdvertiserName(bean.getAdvertiserType()) +
                "   广告类型：" + AdHelper.getAdFormatName(bean.getAdFormat()));
        final String          remoteName = AdHelper.getAdvertiserName(bean.getAdvertiserType());
        final IOpenScreen openScreen;
        IOpenScreen tempScreen = null;
        try {
            tempScreen = (IOpenScreen) PluginUtil.INSTANCE.getPluginWithoutCheck(remoteName);
        } catch (Exception ignore) {
        }
        if (tempScreen == null) {
            BBLogUtil.ad("openscreen preload error:" + remoteName + " null");
            return;
        }
        // Copied into a final local so the anonymous Runnable can capture it.
        openScreen = tempScreen;
        UIUtil.postTaskSafely(new Runnable() {
            @Override
            public void run() {
                openScreen.preloadOpenScreen(bean, OpenScreenHelper.this);
            }
        });
    }

    /**
     * Writes the entry's advertiser type, format, app id, unit id and logo type to preferences.
     * Each preload start overwrites the previous entry's values.
     */
    private void saveAdInfo(AdConfigItemBean adConfigItemBean) {
        SpUtil.putString("SU_AT", adConfigItemBean.getAdvertiserType());
        SpUtil.putString("SU_AF", adConfigItemBean.getAdFormat());
        SpUtil.putString("SU_AI", adConfigItemBean.getAdAppId());
        SpUtil.putString("SU_UI", adConfigItemBean.getAdUnitId());
        SpUtil.putString("SU_LT", adConfigItemBean.getLogoType());
    }

    /**
     * Must be called before showAd, since it records readyIndex. Nothing is ready while no config
     * was tried yet, or after showAd reset the index.
     */
    public boolean checkReady() {
        if (adConfigs == null || currentIndex == NO_INDEX) {
            return false;
        }
        // currentIndex is in range here, because only preloadNext sets it to a real index and it
        // checks the bound first.
        AdConfigItemBean adConfigItemBean = adConfigs.get(currentIndex);
        if (!checkAdAvailable(adConfigItemBean)) {
            return false;
        }
        String          remoteName = AdHelper.getAdvertiserName(adConfigItemBean.getAdvertiserType());
        IOpenScreen screen     = (IOpenScreen) PluginUtil.INSTANCE.getPlugin(remoteName);
        boolean      isAvail    = screen != null && screen.isOpenScreenReady();
        BBLogUtil.ad("isOpenScreenReady：" +
                "状态：" + isAvail +
                "  广告商：" + AdHelper.getAdvertiserName(adConfigItemBean.getAdvertiserType()) +
                "   广告类型：" + AdHelper.getAdFormatName(adConfigItemBean.getAdFormat()));
        // Recorded whatever isAvail is, so the returned flag, not readyIndex, tells whether the ad
        // is ready.
        readyIndex = currentIndex;
        return isAvail;
    }

    /**
     * Returns silently, without calling the callback, unless checkReady ran for the current entry
     * and no fallback advanced since. After handing the container to the plugin, it resets both
     * indexes, so a second showAd or checkReady has no effect until preloadNext runs again.
     */
    public void showAd(ViewGroup container, IShowOpenScreenCallback callback) {
        if (adConfigs == null) {
            return;
        }
        if (readyIndex != currentIndex || currentIndex == NO_INDEX) {
            return;
        }
        String          remoteName = AdHelper.getAdvertiserName(adConfigs.get(currentIndex).getAdvertiserType());
        IOpenScreen screen     = (IOpenScreen) PluginUtil.INSTANCE.getPlugin(remoteName);
        if (screen != null) {
            screen.showOpenScreen(container, callback);
            readyIndex = NO_INDEX;
            currentIndex = NO_INDEX;
        }
    }

    /**
     * Returns false for null, when the stored thirdad_startup_state equals "0" (read with the
     * service manager's default), with no active network, or when the network does not suit this
     * advertiser type. Each non-null refusal is reported with its reason tag.
     */
    public boolean checkAdAvailable(AdConfigItemBean adConfigItemBean) {
        if (adConfigItemBean == null) {
            return false;
        }
        if ("0".equals(SpUtil.getString("thirdad_startup_state", BaseServiceManager.get().mDefaultStartupState))) {
            UmAdUtil.reportCannotGetAdReason(adConfigItemBean, "SwitchOff");
            return false;
        }
        if (!NetUtil.isNetActive()) {
            UmAdUtil.reportCannotGetAdReason(adConfigItemBean, "NoNet");
            return false;
        }
        // 判断网络环境是否符合要求
        if (!BusinessAdUtil.isRightNet4ThirdAd(adConfigItemBean.getAdvertiserType())) {
            UmAdUtil.reportCannotGetAdReason(adConfigItemBean, "NetNoMatch");
            return false;
        }
        return true;
    }
}
