package com.jalnoren.interfaces;

/**
 * Events of an exit (shutdown) ad.
 */
public interface IShutdownAdCallback {

    void loadSuccess(String adName, String msg);

    void loadFailure(String adName, String msg);

    void sendShowCb(String adName, String msg);

    void sendClickCb(String adName, String msg);

    void sendCloseCb(String adName, String msg);

    void sendUmAdKey(String adName, String msg);
}
