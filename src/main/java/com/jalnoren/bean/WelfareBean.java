package com.jalnoren.bean;

/** Welfare data of the own ad system (type 12): when the parents' welfare page last changed. */
public class WelfareBean {
    private String lastupdate;

    public String getLastupdate() {
        return lastupdate;
    }
}
