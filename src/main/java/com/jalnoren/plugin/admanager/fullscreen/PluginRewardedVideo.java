package com.jalnoren.plugin.admanager.fullscreen;

/**
 * The "RewardedVideo" module: the rewarded videos (slot "23") of the ad data request.
 */
public class PluginRewardedVideo extends FullScreenAdPlugin {
}
