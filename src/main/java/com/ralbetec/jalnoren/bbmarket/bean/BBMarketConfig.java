package com.ralbetec.jalnoren.bbmarket.bean;

/** Settings of the market SDK: build kind, logging, analytics product, channel and environment. */
public class BBMarketConfig {
    private boolean debug;
    private boolean showLog;
    private int aiolosProductId;
    private String channel;
    private int runEnvironment;

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isShowLog() {
        return showLog;
    }

    public void setShowLog(boolean showLog) {
        this.showLog = showLog;
    }

    public int getAiolosProductId() {
        return aiolosProductId;
    }

    public void setAiolosProductId(int aiolosProductId) {
        this.aiolosProductId = aiolosProductId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getRunEnvironment() {
        return runEnvironment;
    }

    public void setRunEnvironment(int runEnvironment) {
        this.runEnvironment = runEnvironment;
    }
}
