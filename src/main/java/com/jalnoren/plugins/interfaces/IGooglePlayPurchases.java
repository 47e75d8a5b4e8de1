package com.jalnoren.plugins.interfaces;

/**
 * The "GooglePlayPurchases" module: Google Play purchases of the app.
 */
public interface IGooglePlayPurchases {

    /** The user bought the removal of ads. */
    boolean isAllow();
}
