package com.jalnoren.plugins.interfaces;

/**
 * The "CustomShutdown" module: the app's own exit screen, whose data it requests after the ad
 * switches are known.
 */
public interface ICustomShutdown {

    void requestData();
}
