package com.jalnoren.plugins.interfaces;

/** The debug system plugin, as DebugSystemPao reaches it. */
public interface IDebugSystem {
    void initDebugSystem();
}
