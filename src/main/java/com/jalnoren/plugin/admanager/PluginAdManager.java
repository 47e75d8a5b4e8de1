package com.jalnoren.plugin.admanager;

import android.view.ViewGroup;

import com.jalnoren.base.BasePlugin;
import com.jalnoren.interfaces.IShowOpenScreenCallback;
import com.jalnoren.plugin.admanager.helper.BannerHelper;
import com.jalnoren.plugin.admanager.helper.MediaHelper;
import com.jalnoren.plugin.admanager.manager.AdManager;
import com.jalnoren.plugin.admanager.util.SwitchUtil;
import com.jalnoren.plugins.interfaces.IAdManager;

/**
 * The ad manager module ("AdManager"): starts AdManager when the app creates its plugins and
 * answers AdManagerPao.
 */
public class PluginAdManager extends BasePlugin implements IAdManager {

    @Override
    public void onCreate() {
        super.onCreate();
        AdManager.getInstance().initAdManager();
    }

    @Override
    public void addBanner(String activityName) {
        AdManager.getInstance().showBanner(0, activityName);
    }

    @Override
    public void removeAllBanner() {
        BannerHelper.getInstance().pauseAllBanners();
    }

    @Override
    public void showOpenScreen(ViewGroup container, IShowOpenScreenCallback callback) {
        AdManager.getInstance().showOpenScreen(container, callback);
    }

    @Override
    public boolean isOpenScreenReady() {
        return AdManager.getInstance().shouldShowOpenScreen();
    }

    @Override
    public boolean isThirdAdStartupOpen() {
        return SwitchUtil.isThirdAdStartupOpen();
    }

    @Override
    public boolean isMediaWelcomReOnlyOne() {
        return SwitchUtil.isMediaWelcomReOnlyOne();
    }

    @Override
    public boolean isMediaWelcomReOpen() {
        return SwitchUtil.isMediaWelcomReOpen();
    }

    @Override
    public boolean isMediaWallAdOpen() {
        return SwitchUtil.isMediaWallAdOpen();
    }

    @Override
    public String getDefaultSelfAdData(String position) {
        return MediaHelper.getMediaData(position);
    }
}
