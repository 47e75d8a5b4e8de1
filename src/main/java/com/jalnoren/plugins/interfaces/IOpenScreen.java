package com.jalnoren.plugins.interfaces;

import android.view.ViewGroup;

import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.interfaces.IPreloadOpenScreenCallback;
import com.jalnoren.interfaces.IShowOpenScreenCallback;

/**
 * An open-screen (splash) advertiser plugin: preloads a config and shows it in a container.
 */
public interface IOpenScreen {

    boolean checkOpenScreen(AdConfigItemBean config);

    void preloadOpenScreen(AdConfigItemBean config, IPreloadOpenScreenCallback callback);

    boolean isOpenScreenReady();

    void showOpenScreen(ViewGroup container, IShowOpenScreenCallback callback);
}
