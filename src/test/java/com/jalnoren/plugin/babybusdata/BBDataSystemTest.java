package com.jalnoren.plugin.babybusdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalnoren.app.MainActivity;
import com.jalnoren.plugin.LocalServer;
import com.jalnoren.plugin.babybusdata.logic.BBDataSystem;
import com.jalnoren.utils.KeyChainUtil;
import com.jalnoren.utils.UrlUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BBDataSystemTest {

    /** BBDataSystem fixes its URLs when it is first loaded, so one server serves the whole class. */
    private static LocalServer server;

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = new LocalServer();
        }
        server.requests.clear();
        UrlUtil.baseOverride = server.base();
        server.answer("/api.php/Collect/collectSwitch/flag/1", 200, "{\"data\":[{\"switchstatus\":\"1\"}]}");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        UrlUtil.baseOverride = null;
    }

    private JSONObject upload() throws Exception {
        int before = server.requests.size();
        BBDataSystem.getInstance().onPause();
        LocalServer.waitFor(() -> server.requests.stream().skip(before).anyMatch(r -> r.path.contains("collectData")));
        LocalServer.settle();
        LocalServer.Request request = server.requests.stream().skip(before)
                .filter(r -> r.path.contains("collectData")).findFirst().get();
        return new JSONObject(request.field("data"));
    }

    private void answerUpload(String status) {
        server.answer("/api.php/Collect/collectData/flag/1", 200, "{\"data\":[{\"appinfo_status\":\"" + status
                + "\",\"base_status\":\"" + status + "\",\"logininfo_status\":\"" + status
                + "\",\"gameinfo_status\":\"" + status + "\"}]}");
    }

    @Test
    public void aSessionIsUploadedAndAcceptedPartsAreNotSentAgain() throws Exception {
        BBDataSystem.getInstance().startup(activity);
        BBDataSystem.getInstance().onResume();
        LocalServer.waitFor(() -> "1".equals(KeyChainUtil.get().getKeyChain(BBDataSystem.KEYCHAIN_KEY.BASE_STATUS)));
        BBDataSystem.getInstance().sendEvent4Level(3);
        answerUpload("1");

        JSONObject sent = upload();
        assertEquals(activity.getPackageName(), sent.getString("aid"));
        assertEquals("3", sent.getJSONObject("gameinfo").getJSONArray("list").getJSONObject(0).getString("level"));
        assertEquals(1, sent.getJSONObject("login").getJSONArray("list").length());
        assertTrue(sent.has("appinfo"));

        BBDataSystem.getInstance().onResume();
        JSONObject next = upload();
        assertFalse(next.has("gameinfo"));
        assertEquals(1, next.getJSONObject("login").getJSONArray("list").length());
    }

    @Test
    public void rejectedPartsAreKeptAndSentAgain() throws Exception {
        BBDataSystem.getInstance().startup(activity);
        BBDataSystem.getInstance().onResume();
        BBDataSystem.getInstance().sendEvent4Time("story", "10", "20");
        answerUpload("0");
        upload();

        BBDataSystem.getInstance().onResume();
        answerUpload("1");
        JSONObject again = upload();
        assertEquals("story", again.getJSONObject("gameinfo").getJSONArray("list").getJSONObject(0).getString("name"));
        assertEquals(2, again.getJSONObject("login").getJSONArray("list").length());
    }
}
