package com.jalnoren.aiolos.manager;

/** Holds the Aiolos module's managers. */
public class ManagerHolder {
    private static final ManagerHolder INSTANCE = new ManagerHolder();
    private final ConfigLoader configLoader = new ConfigLoader();

    public static ManagerHolder getInstance() {
        return INSTANCE;
    }

    public ConfigLoader getConfigLoader() {
        return configLoader;
    }
}
