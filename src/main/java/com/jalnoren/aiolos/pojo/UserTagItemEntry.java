package com.jalnoren.aiolos.pojo;

/** The item of a user-tag upload: how the tag was obtained. */
public class UserTagItemEntry {
    public String method;

    public UserTagItemEntry(String method) {
        this.method = method;
    }
}
