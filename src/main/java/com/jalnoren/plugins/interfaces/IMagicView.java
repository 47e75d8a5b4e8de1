package com.jalnoren.plugins.interfaces;

/** The welcome page ("MagicView") as the base service and the open screen use it. */
public interface IMagicView {
    void goBackToHomePage();

    void initHomePage();

    void intoGame();

    boolean isAtGame();

    boolean isClickIntoBus();

    void requestData();
}
