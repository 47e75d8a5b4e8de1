/*
 * Lazily creates one ADService from BBNetwork with double-checked locking, and all later callers
 * share that same instance.
 */
package com.jalnoren.plugin.babybusad.dl;

import com.ralbetec.jalnoren.network.BBNetwork;

public class ADManager {

    private static ADService instance;

    public static ADService get() {
        if (instance == null) {
            synchronized (ADManager.class) {
                if (instance == null) {
                    instance = BBNetwork.getInstance().create(ADService.class);
                }
            }
        }
        return instance;
    }

}
