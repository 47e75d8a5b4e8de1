package com.jalnoren.helper;

import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.interfaces.IAdvertising;

/**
 * One ad unit of an advertiser plugin: keeps its config and the callback of the last init or show,
 * and passes the ad's events to that callback.
 */
public abstract class BaseAdvertisingAdapter {

    protected AdConfigItemBean mData;
    private IAdvertising.Callback callback;

    public void init(AdConfigItemBean data, IAdvertising.Callback callback) {
        this.mData = data;
        this.callback = callback;
        init();
    }

    public abstract void init();

    public abstract boolean isLoaded();

    /** Subclasses show the ad; this keeps the callback the show reports to. */
    public boolean show(IAdvertising.Callback callback) {
        if (callback != null) {
            this.callback = callback;
        }
        return false;
    }

    public void destroy() {
    }

    public void removeCallback(AdConfigItemBean data, IAdvertising.Callback callback) {
        if (this.callback == callback) {
            this.callback = null;
        }
    }

    protected void loadSuccess() {
        if (callback != null) callback.loadSuccess(mData);
    }

    protected void loadFailure(String msg) {
        if (callback != null) callback.loadFailure(mData, msg);
    }

    private void show() {
        if (callback != null) callback.sendShow(mData);
    }

    private void click() {
        if (callback != null) callback.sendClick(mData);
    }

    private void close(boolean rewarded) {
        if (callback != null) callback.sendClose(mData, rewarded);
    }

    protected void sendShowIn() {
        show();
    }

    protected void sendClickIn() {
        click();
    }

    protected void sendCloseIn() {
        close(false);
    }

    protected void sendShowRv() {
        show();
    }

    protected void sendClickRv() {
        click();
    }

    protected void sendCloseRv(boolean rewarded) {
        close(rewarded);
    }

    protected void sendClickUn() {
        click();
    }

    protected void sendCloseUn() {
        close(false);
    }
}
