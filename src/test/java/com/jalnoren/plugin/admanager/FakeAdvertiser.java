package com.jalnoren.plugin.admanager;

import android.view.View;
import android.view.ViewGroup;

import com.jalnoren.app.App;
import com.jalnoren.base.BasePlugin;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.bean.AdShutdownBean;
import com.jalnoren.interfaces.IBannerCallback;
import com.jalnoren.interfaces.IInterstitialCallback;
import com.jalnoren.interfaces.IPreloadOpenScreenCallback;
import com.jalnoren.interfaces.IShowOpenScreenCallback;
import com.jalnoren.interfaces.IShutdownAdCallback;
import com.jalnoren.plugins.interfaces.IBanner;
import com.jalnoren.plugins.interfaces.IOpenScreen;
import com.jalnoren.plugins.interfaces.IShutdownAd;
import com.jalnoren.plugins.interfaces.IVideoPatchPre;

import java.util.ArrayList;
import java.util.List;

/**
 * An advertiser plugin for tests: serves every format, keeps what the ad manager asked of it and
 * the callbacks it was given; the open-screen preload fails for unit ids starting with "bad".
 */
public class FakeAdvertiser extends BasePlugin implements IBanner, IOpenScreen, IShutdownAd, IVideoPatchPre {

    public final List<String> preloaded = new ArrayList<>();
    public IBannerCallback bannerCallback;
    public IShutdownAdCallback shutdownCallback;
    public IPreloadOpenScreenCallback openScreenCallback;
    public IShowOpenScreenCallback shownWith;
    public boolean ready = true;

    @Override
    public boolean checkBanner(AdConfigItemBean config) {
        return true;
    }

    @Override
    public View createBannerView(AdConfigItemBean config, IBannerCallback callback) {
        bannerCallback = callback;
        return new View(App.get());
    }

    @Override
    public boolean checkOpenScreen(AdConfigItemBean config) {
        return true;
    }

    @Override
    public void preloadOpenScreen(AdConfigItemBean config, IPreloadOpenScreenCallback callback) {
        preloaded.add("open:" + config.getAdUnitId());
        openScreenCallback = callback;
        if (config.getAdUnitId().startsWith("bad")) {
            callback.onError(config.getAdUnitId(), "no fill");
        }
    }

    @Override
    public boolean isOpenScreenReady() {
        return ready;
    }

    @Override
    public void showOpenScreen(ViewGroup container, IShowOpenScreenCallback callback) {
        shownWith = callback;
    }

    @Override
    public boolean checkShutdownAd(AdConfigItemBean config) {
        return true;
    }

    @Override
    public void preloadShutdownAd(AdConfigItemBean config, IShutdownAdCallback callback) {
        preloaded.add("shutdown:" + config.getAdUnitId());
    }

    @Override
    public boolean isShutdownAdReady() {
        return ready;
    }

    @Override
    public AdShutdownBean getShutdownAdView(AdConfigItemBean config, IShutdownAdCallback callback) {
        shutdownCallback = callback;
        return new AdShutdownBean();
    }

    @Override
    public boolean checkVideoPatchPre(AdConfigItemBean config) {
        return true;
    }

    @Override
    public void preloadVideoPatchPre(AdConfigItemBean config, IInterstitialCallback callback) {
        preloaded.add("patch:" + config.getAdUnitId());
    }

    @Override
    public boolean isVideoPatchPreRead() {
        return ready;
    }

    @Override
    public View getVideoPatchPreAdView(AdConfigItemBean config, IInterstitialCallback callback) {
        return new View(App.get());
    }
}
