package com.jalnoren.aiolos.task;

/** Uploads the user tag. */
public interface UserTagTask {
    void updateUserTag(long ts, String isSdInit, String method);
}
