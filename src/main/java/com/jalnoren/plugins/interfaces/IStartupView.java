package com.jalnoren.plugins.interfaces;

/** The open screen (startup splash): over the home page, or as its own page on a hot start. */
public interface IStartupView {

    /** Shows the open screen over the home page. */
    void launchStartupView();

    /** Takes the open screen off the home page. */
    void removeStartupView();

    /** Opens the open screen as its own page (hot start). */
    void showStartupActivity();
}
