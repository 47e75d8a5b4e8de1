package com.jalnoren.plugin.admanager.fullscreen;

/**
 * The "Interstitial" module: the interstitials (slot "21") of the ad data request.
 */
public class PluginInterstitial extends FullScreenAdPlugin {
}
