package com.jalnoren.plugins.pao;

import android.view.ViewGroup;

import com.jalnoren.interfaces.IShowOpenScreenCallback;
import com.jalnoren.plugins.interfaces.IAdManager;

/**
 * Static wrappers around the "AdManager" plugin. When the plugin is missing, checks return false,
 * data is empty and actions do nothing.
 */
public class AdManagerPao extends BasePao {

    private static IAdManager plugin() {
        return BasePao.getPlugin("AdManager");
    }

    public static void addBanner(String activityName) {
        IAdManager plugin = plugin();
        if (plugin != null) {
            plugin.addBanner(activityName);
        }
    }

    public static void removeAllBanner() {
        IAdManager plugin = plugin();
        if (plugin != null) {
            plugin.removeAllBanner();
        }
    }

    public static void showOpenScreen(ViewGroup container, IShowOpenScreenCallback callback) {
        IAdManager plugin = plugin();
        if (plugin != null) {
            plugin.showOpenScreen(container, callback);
        }
    }

    public static boolean isOpenScreenReady() {
        IAdManager plugin = plugin();
        return plugin != null && plugin.isOpenScreenReady();
    }

    public static boolean isThirdAdStartupOpen() {
        IAdManager plugin = plugin();
        return plugin != null && plugin.isThirdAdStartupOpen();
    }

    public static boolean isMediaWelcomReOnlyOne() {
        IAdManager plugin = plugin();
        return plugin != null && plugin.isMediaWelcomReOnlyOne();
    }

    public static boolean isMediaWelcomReOpen() {
        IAdManager plugin = plugin();
        return plugin != null && plugin.isMediaWelcomReOpen();
    }

    public static boolean isMediaWallAdOpen() {
        IAdManager plugin = plugin();
        return plugin != null && plugin.isMediaWallAdOpen();
    }

    public static String getDefaultSelfAdData(String position) {
        IAdManager plugin = plugin();
        return plugin == null ? "" : plugin.getDefaultSelfAdData(position);
    }
}
