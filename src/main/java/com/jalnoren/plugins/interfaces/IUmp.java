package com.jalnoren.plugins.interfaces;

/**
 * The "Ump" module: the user's consent (Google UMP) to personalised ad requests.
 */
public interface IUmp {

    boolean canRequestAds();
}
