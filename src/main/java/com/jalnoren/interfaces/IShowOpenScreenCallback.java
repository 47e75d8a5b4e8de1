package com.jalnoren.interfaces;

/**
 * Events of the open-screen (splash) ad while it shows.
 */
public interface IShowOpenScreenCallback {

    void onRequest(String adInfo);

    void onCreate(String adInfo);

    void onClick(String adInfo);

    void onLeaveApp(String adInfo);

    void onDismissed(String adInfo);

    void onPass(String adInfo);

    void onError(String adInfo, String errMsg);
}
