package com.jalnoren.plugin;

import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;

import java.util.concurrent.atomic.AtomicBoolean;

/** Gives the app a remote config through its own fetch, from a local server. */
public final class TestConfig {

    private TestConfig() {
    }

    public static void load(LocalServer server, String json) throws InterruptedException {
        server.answer("/matrix/config", 200, json);
        ConfigManager.configUrl = server.base() + "matrix/config";
        AtomicBoolean done = new AtomicBoolean();
        ConfigManager.getInstance().addRequestCallback(result -> done.set(result));
        ConfigManager.getInstance().requestConfig();
        LocalServer.waitFor(done::get);
    }
}
