package com.ralbetec.jalnoren.verify.base.callback;

/** Where VerifyConfig keeps the values that outlive the process. */
public interface VerifyConfigCallback {

    long getLong(String key, long defValue);

    void putLong(String key, long value);
}
