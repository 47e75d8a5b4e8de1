package com.jalnoren.base;

/** A plugin without a context: registered by name, App calls onCreate() at start. */
public abstract class BasePlugin {

    public BasePlugin() {
    }

    public void onCreate() {
    }
}
