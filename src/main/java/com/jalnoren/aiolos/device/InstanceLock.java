/*
 * Process-wide singleton that uses a named local server socket as a lock between processes:
 * binding a name succeeds only while no other socket holds it. tryLock returns true only when
 * binding fails, after running the callback. Once this process holds its socket, later calls
 * return false without binding again. The socket is never closed, so the lock lasts as long as the
 * process.
 */
package com.jalnoren.aiolos.device;

import android.net.LocalServerSocket;

import java.io.IOException;

public class InstanceLock {

    /**
     * Volatile so double-checked locking in getInstance publishes a fully built object.
     */
    private static volatile InstanceLock instance;

    private volatile LocalServerSocket socket;

    private InstanceLock() {
        String[] packages = {"com.bly.dkplat", "com.by.chaos", "com.lbe.parallel", "com.excelliance.dualaid",
                "com.lody.virtual", "com.qihoo.magic"};
    }

    public static InstanceLock getInstance() {
        if (instance == null) {
            synchronized (InstanceLock.class) {
                if (instance == null) {
                    instance = new InstanceLock();
                }
            }
        }
        return instance;
    }

    public boolean tryLock(String lock, FailureCallback callback) {
        // This process already owns the lock; a different name passed later is ignored.
        if (socket != null) {
            return false;
        }
        try {
            // Throws IOException if another process has already bound the same name.
            socket = new LocalServerSocket(lock);
            return false;
        } catch (IOException e) {
            if (callback != null) {
                callback.onFailure();
            }
            return true;
        }
    }

}
