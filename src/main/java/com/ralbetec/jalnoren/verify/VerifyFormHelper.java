/*
 * Gives chained access to the shared VerifyConfig through a single, lazily created instance. Each
 * setter writes one setting into VerifyConfig.get() and returns this, while the two getters read
 * back the market flag and the lock flag. init injects the core from VerifyCoreProvider into
 * VerifyManager and installs a DefaultConfigCallback. The helper itself stores no settings.
 */
package com.ralbetec.jalnoren.verify;

import com.ralbetec.jalnoren.verify.base.VerifyManager;
import com.ralbetec.jalnoren.verify.base.callback.DefaultConfigCallback;
import com.ralbetec.jalnoren.verify.base.callback.VerifyConfigCallback;

public class VerifyFormHelper {
    /**
     * volatile lets the double-checked locking in get publish a fully constructed instance to
     * other threads.
     */
    public static volatile VerifyFormHelper instance;

    public static VerifyFormHelper get() {
        if (null == instance) {
            synchronized (VerifyFormHelper.class) {
                if (instance == null) {
                    instance = new VerifyFormHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Injects the core first and then installs DefaultConfigCallback, so any callback set before
     * init is replaced. Call setConfigCallback after init to keep a custom one.
     */
    public void init() {
        VerifyManager.injectionCore(VerifyCoreProvider.get());
        setConfigCallback(new DefaultConfigCallback());
    }

    /**
     * 是否是谷歌市场
     */
    public boolean isGoogle() {
        // Reads the flag last written by setGoogle on the shared config.
        return VerifyConfig.get().isGoogle();
    }

    /**
     * 是否处于锁定状态
     */
    public boolean isLocked() {
        return VerifyConfig.get().isLock();
    }

    /**
     * 设置是否免验证
     *
     * @return 链式调用
     */
    public VerifyFormHelper setAvoidVerify(boolean isAvoidVerify) {
        // Like every setter here, this writes through to the shared VerifyConfig and returns this
        // so that calls can be chained.
        VerifyConfig.get().setAvoidVerify(isAvoidVerify);
        return this;
    }

    /**
     * 设置免验证的时长
     *
     * @return 链式调用
     */
    public VerifyFormHelper setAvoidVerifyTime(long time) {
        VerifyConfig.get().setAvoidVerifyTime(time);
        return this;
    }

    /**
     * 设置配置信息回调接口
     *
     * @return 链式调用
     */
    public VerifyFormHelper setConfigCallback(VerifyConfigCallback configCallback) {
        VerifyConfig.get().setCallback(configCallback);
        return this;
    }

    /**
     * 设置是否是谷歌市场
     *
     * @return 链式调用
     */
    public VerifyFormHelper setGoogle(boolean google) {
        VerifyConfig.get().setGoogle(google);
        return this;
    }

    /**
     * 设置最长锁定时间
     *
     * @return 链式调用
     */
    public VerifyFormHelper setLockTime(long time) {
        VerifyConfig.get().setLockMaxTime(time);
        return this;
    }

    /**
     * 设置最大错误次数
     *
     * @return 链式调用
     */
    public VerifyFormHelper setMaxErrorTime(int maxErrorTime) {
        VerifyConfig.get().setMaxErrorTime(maxErrorTime);
        return this;
    }

    /**
     * The post time of every request that names none (each request sets its own temp post time).
     */
    public VerifyFormHelper setPostTime(int postTime) {
        // The value is stored through setPostResultOnFinish, the config field that backs this
        // default.
        VerifyConfig.get().setPostResultOnFinish(postTime);
        return this;
    }

    /**
     * 设置提示语
     *
     * @return 链式调用
     */
    public VerifyFormHelper setTitle(CharSequence title) {
        VerifyConfig.get().setTitle(title);
        return this;
    }

    /**
     * 设置验证类型
     *
     * @return 链式调用
     */
    public VerifyFormHelper setVerifyType(int type) {
        VerifyConfig.get().setVerifyType(type);
        return this;
    }

    /**
     * @param isVertical 是否是竖屏
     * @return 链式调用
     */
    public VerifyFormHelper setVertical(boolean isVertical) {
        VerifyConfig.get().setVertical(isVertical);
        return this;
    }

    /**
     * 设置验证的声音id
     *
     * @return 链式调用
     */
    public VerifyFormHelper setVoiceId(int voiceId) {
        VerifyConfig.get().setVoiceId(voiceId);
        return this;
    }
}
