package com.jalnoren.plugin.admanager.bean;

/**
 * Answer of the IP request: the status and the device's public IP as the server sees it.
 */
public class IpBean {

    private String status;
    private String data;

    public String getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
