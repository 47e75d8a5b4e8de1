package com.ralbetec.jalnoren.verify;

import com.ralbetec.jalnoren.verify.base.callback.VerifyConfigCallback;

/**
 * Settings and state of the verify gate. The verify type, the last pass and the lock start are
 * kept through the config callback when one is set.
 */
public class VerifyConfig {
    private static final String KEY_VERIFY_TYPE = "verify_type";
    private static final String KEY_LAST_UNLOCK = "last_unlock_time";
    private static final String KEY_LOCK_TIME = "lock_time";

    private static volatile VerifyConfig instance;

    private VerifyConfigCallback callback;
    private int verifyType = 1;
    private int voiceId;
    private int maxErrorTime = 5;
    private boolean once;
    private boolean vertical;
    private boolean google;
    private boolean avoidVerify;
    private long avoidVerifyTime;
    private long lockMaxTime = 60 * 1000L;
    private long lastUnLockTime;
    private long lockTime;
    private int tempPostTime = -1;
    private int postResultOnFinish;
    private CharSequence title;

    public static VerifyConfig get() {
        if (instance == null) {
            synchronized (VerifyConfig.class) {
                if (instance == null) {
                    instance = new VerifyConfig();
                }
            }
        }
        return instance;
    }

    private long read(String key, long value) {
        return callback == null ? value : callback.getLong(key, value);
    }

    private void write(String key, long value) {
        if (callback != null) {
            callback.putLong(key, value);
        }
    }

    public void setCallback(VerifyConfigCallback callback) {
        this.callback = callback;
    }

    public int getVerifyType() {
        return (int) read(KEY_VERIFY_TYPE, verifyType);
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
        write(KEY_VERIFY_TYPE, verifyType);
    }

    public int getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(int voiceId) {
        this.voiceId = voiceId;
    }

    public int getMaxErrorTime() {
        return maxErrorTime;
    }

    public void setMaxErrorTime(int maxErrorTime) {
        this.maxErrorTime = maxErrorTime;
    }

    public boolean isOnce() {
        return once;
    }

    public boolean isVertical() {
        return vertical;
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }

    public boolean isGoogle() {
        return google;
    }

    public void setGoogle(boolean google) {
        this.google = google;
    }

    public void setAvoidVerify(boolean avoidVerify) {
        this.avoidVerify = avoidVerify;
    }

    public void setAvoidVerifyTime(long avoidVerifyTime) {
        this.avoidVerifyTime = avoidVerifyTime;
    }

    /** True while avoiding is on and the last pass is younger than the avoid time. */
    public boolean avoidVerify() {
        long last = read(KEY_LAST_UNLOCK, lastUnLockTime);
        return avoidVerify && last > 0 && System.currentTimeMillis() - last < avoidVerifyTime;
    }

    public void setLastUnLockTime(long time) {
        lastUnLockTime = time;
        write(KEY_LAST_UNLOCK, time);
    }

    public void setLockMaxTime(long lockMaxTime) {
        this.lockMaxTime = lockMaxTime;
    }

    /** Starts the lock that follows too many wrong answers. */
    public void setLockTime(long time) {
        lockTime = time;
        write(KEY_LOCK_TIME, time);
    }

    /** True while the lock is younger than the longest lock time. */
    public boolean isLock() {
        long start = read(KEY_LOCK_TIME, lockTime);
        return start > 0 && System.currentTimeMillis() - start < lockMaxTime;
    }

    /** The post time of the current request. */
    public void setTempPostTime(int postTime) {
        tempPostTime = postTime;
    }

    /** The post time used when a request names none. */
    public void setPostResultOnFinish(int postTime) {
        postResultOnFinish = postTime;
    }

    /** 1: the result is posted once the gate has been destroyed; else as soon as it closes. */
    public int getPostTime() {
        return tempPostTime >= 0 ? tempPostTime : postResultOnFinish;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }
}
