/*
 * Callback that receives a single string result.
 */
package com.jalnoren.aiolos.device;

public interface ResultCallback {
    void onResult(String result);
}
