package com.jalnoren.plugins.interfaces;

/** The remove-ads module ("RemoveAds"), started and stopped with the home page. */
public interface IRemoveAds {
    void init();

    void destroy();
}
