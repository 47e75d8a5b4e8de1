package com.jalnoren.plugin.aiolos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalnoren.aiolos.data.CacheStore;
import com.jalnoren.aiolos.usertag.UserTagUpdater;
import com.jalnoren.aiolos.util.UrlConfig;
import com.jalnoren.plugin.LocalServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserTagUpdaterTest {

    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        UrlConfig.baseOverride = server.base();
    }

    @After
    public void tearDown() {
        UrlConfig.baseOverride = null;
        server.stop();
    }

    @Test
    public void withoutACachedConfigTheConfigIsLoadedInsteadOfTheTag() throws Exception {
        server.answer("/config", 200, "{\"resultCode\":\"0\",\"data\":{\"channel\":\"gp\"}}");
        new UserTagUpdater().updateUserTag(1700000000L, "1", "launch");
        LocalServer.waitFor(() -> !CacheStore.getInstance().getConfig().isEmpty());
        assertEquals("{\"channel\":\"gp\"}", CacheStore.getInstance().getConfig());
        assertTrue(server.requests.stream().noneMatch(r -> r.path.equals("/userTag")));
    }

    @Test
    public void theServersUserTagIsMergedIntoTheCachedConfig() throws Exception {
        CacheStore.getInstance().saveConfig("{\"channel\":\"gp\"}");
        server.answer("/userTag", 200, "{\"resultCode\":\"0\",\"data\":{\"userTag\":\"vip\"}}");
        new UserTagUpdater().updateUserTag(1700000000L, "1", "login");
        LocalServer.waitFor(() -> CacheStore.getInstance().getConfig().contains("userTag"));

        JSONObject sent = new JSONObject(server.requests.get(0).body);
        assertEquals(1700000000L, sent.getLong("ts"));
        assertEquals("login", sent.getJSONObject("userTag").getString("method"));
        JSONObject config = new JSONObject(CacheStore.getInstance().getConfig());
        assertEquals("vip", config.getString("userTag"));
        assertEquals("gp", config.getString("channel"));
    }
}
