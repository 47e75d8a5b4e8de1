package com.jalnoren.interfaces;

/**
 * Events of an open-screen ad's preload.
 */
public interface IPreloadOpenScreenCallback {

    void onRequest(String adInfo);

    void onError(String adInfo, String errMsg);
}
