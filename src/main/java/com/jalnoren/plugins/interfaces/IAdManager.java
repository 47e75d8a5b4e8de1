package com.jalnoren.plugins.interfaces;

import android.view.ViewGroup;

import com.jalnoren.interfaces.IShowOpenScreenCallback;

/**
 * The "AdManager" module: page banners, the open-screen ad and the ad switches, as AdManagerPao
 * hands them on.
 */
public interface IAdManager {

    void addBanner(String activityName);

    void removeAllBanner();

    void showOpenScreen(ViewGroup container, IShowOpenScreenCallback callback);

    boolean isOpenScreenReady();

    boolean isThirdAdStartupOpen();

    boolean isMediaWelcomReOnlyOne();

    boolean isMediaWelcomReOpen();

    boolean isMediaWallAdOpen();

    String getDefaultSelfAdData(String position);
}
