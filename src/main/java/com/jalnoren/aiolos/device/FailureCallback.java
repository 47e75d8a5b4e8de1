/*
 * Callback run when a named lock is already taken elsewhere.
 */
package com.jalnoren.aiolos.device;

public interface FailureCallback {
    void onFailure();
}
