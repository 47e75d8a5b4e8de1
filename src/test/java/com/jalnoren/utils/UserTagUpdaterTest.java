package com.jalnoren.utils;

import static org.junit.Assert.assertEquals;

import com.jalnoren.aiolos.data.CacheStore;
import com.jalnoren.aiolos.usertag.UserTagUpdater;
import com.jalnoren.aiolos.util.UrlConfig;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The Aiolos user-tag upload, answered by a local server. */
@RunWith(RobolectricTestRunner.class)
public class UserTagUpdaterTest {
    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/userTag", "{\"resultCode\":\"0\",\"data\":{\"userTag\":\"kid\"}}");
        answer("/config", "{\"resultCode\":\"0\",\"data\":{\"interval\":\"30\"}}");
        server.start();
        UrlConfig.baseOverride = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        UrlConfig.baseOverride = null;
        server.stop(0);
    }

    private void answer(String path, String body) {
        server.createContext(path, exchange -> {
            requests.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    private String waitForConfig(String key) throws Exception {
        for (int i = 0; i < 250; i++) {
            String config = CacheStore.getInstance().getConfig();
            if (!config.isEmpty() && new JSONObject(config).has(key)) {
                return config;
            }
            Thread.sleep(20);
        }
        return CacheStore.getInstance().getConfig();
    }

    @Test
    public void uploadMergesTheReturnedTagIntoTheCachedConfig() throws Exception {
        CacheStore.getInstance().saveConfig("{\"interval\":\"30\"}");
        new UserTagUpdater().updateUserTag(123L, "1", "launch");
        JSONObject config = new JSONObject(waitForConfig("userTag"));
        assertEquals("kid", config.getString("userTag"));
        assertEquals("30", config.getString("interval"));
        JSONObject sent = new JSONObject(requests.get(0).substring("/userTag ".length()));
        assertEquals("launch", sent.getJSONObject("userTag").getString("method"));
    }

    @Test
    public void withoutCachedConfigTheConfigIsLoadedAndNothingUploaded() throws Exception {
        new UserTagUpdater().updateUserTag(123L, "1", "launch");
        assertEquals("{\"interval\":\"30\"}", waitForConfig("interval"));
        assertEquals(1, requests.size());
        assertEquals("/config ", requests.get(0));
    }
}
