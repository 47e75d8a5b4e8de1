package com.jalnoren.plugin.babybusad.bean;

/** The ad server's answer to a device-id report: its status ("1" = stored). */
public class AddLogBean {

    private String status;

    public String getStatus() {
        return status;
    }
}
