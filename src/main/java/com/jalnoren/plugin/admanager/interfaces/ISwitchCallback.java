package com.jalnoren.plugin.admanager.interfaces;

/**
 * Result of the ad switch request.
 */
public interface ISwitchCallback {

    void onSuccess();

    void onFail(String failInfo);
}
