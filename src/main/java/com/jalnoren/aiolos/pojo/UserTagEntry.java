package com.jalnoren.aiolos.pojo;

/** The body of a user-tag upload (sent as JSON). */
public class UserTagEntry {
    public long ts;
    public String isSdInit;
    public UserTagItemEntry userTag;

    public UserTagEntry(long ts, String isSdInit, UserTagItemEntry userTag) {
        this.ts = ts;
        this.isSdInit = isSdInit;
        this.userTag = userTag;
    }
}
