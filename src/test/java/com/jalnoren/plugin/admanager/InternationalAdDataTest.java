package com.jalnoren.plugin.admanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalnoren.app.App;
import com.jalnoren.base.BasePlugin;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.interfaces.IAdvertising;
import com.jalnoren.plugin.admanager.manager.AdManager;
import com.jalnoren.plugin.admob.PluginAdmob;
import com.jalnoren.plugins.pao.RewardedVideoPao;
import com.jalnoren.utils.ApkUtil;
import com.ralbetec.jalnoren.base.ModuleManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The international start: the switch request and the ad data request, whose interstitial and
 * rewarded units go through the AdMob plugin (which never fills).
 */
@RunWith(RobolectricTestRunner.class)
public class InternationalAdDataTest {

    /** The AdMob plugin, keeping the unit ids it was asked to load and the failures it reported. */
    static class RecordingAdmob extends BasePlugin implements IAdvertising {
        final PluginAdmob admob = new PluginAdmob();
        final List<String> loads = new CopyOnWriteArrayList<>();
        final List<String> failures = new CopyOnWriteArrayList<>();

        @Override
        public boolean checkAd(AdConfigItemBean config) {
            return admob.checkAd(config);
        }

        @Override
        public boolean initAd(AdConfigItemBean config, Callback callback) {
            loads.add(config.getAdUnitId());
            return admob.initAd(config, new Callback() {
                public void loadSuccess(AdConfigItemBean data) { callback.loadSuccess(data); }
                public void loadFailure(AdConfigItemBean data, String msg) {
                    failures.add(data.getAdUnitId() + ":" + msg);
                    callback.loadFailure(data, msg);
                }
                public void sendUmAdKey(AdConfigItemBean data, String msg) { callback.sendUmAdKey(data, msg); }
                public void sendShow(AdConfigItemBean data) { callback.sendShow(data); }
                public void sendClick(AdConfigItemBean data) { callback.sendClick(data); }
                public void sendClose(AdConfigItemBean data, boolean rewarded) { callback.sendClose(data, rewarded); }
            });
        }

        @Override
        public boolean isLoaded(AdConfigItemBean config) {
            return admob.isLoaded(config);
        }

        @Override
        public void removeCallback(AdConfigItemBean config, Callback callback) {
            admob.removeCallback(config, callback);
        }

        @Override
        public boolean show(AdConfigItemBean config, Callback callback) {
            return admob.show(config, callback);
        }
    }

    private static String units(String format, String... ids) {
        StringBuilder json = new StringBuilder("[");
        for (String id : ids) {
            json.append(json.length() > 1 ? "," : "").append("{\"advertiserType\":\"8\",\"adFormat\":\"").append(format)
                    .append("\",\"adAppId\":\"app\",\"adUnitId\":\"").append(id).append("\"}");
        }
        return json.append("]").toString();
    }

    private LocalAdServer server;
    private final RecordingAdmob admob = new RecordingAdmob();

    @Before
    public void setUp() throws Exception {
        server = new LocalAdServer();
        server.answers.put("/api.php/v4/get_open_type", AdManagerStartTest.SWITCHES);
        App.get().METADATA.putBoolean(ApkUtil.META_INTERNATIONAL, true);
        ModuleManager.register("Admob", admob);
    }

    @After
    public void tearDown() {
        server.stop();
        App.get().METADATA.remove(ApkUtil.META_INTERNATIONAL);
    }

    @Test
    public void adDataUnitsLoadInOrderThroughAdmobAndNoneFills() {
        server.answers.put("/api.php/v4/get_biap_ad_config", "{\"status\":\"1\",\"data\":[{\"21\":"
                + units("2", "inter1", "inter2") + ",\"23\":" + units("4", "video1") + "}]}");

        AdManager.getInstance().initAdManager();

        assertTrue(LocalAdServer.await(() -> admob.failures.size() == 3));
        assertEquals(String.valueOf(0), server.request("get_biap_ad_config").get("age_time"));
        assertTrue(admob.loads.contains("video1"));
        assertTrue(admob.loads.indexOf("inter1") < admob.loads.indexOf("inter2"));
        assertTrue(admob.failures.contains("inter2:3"));
        assertFalse(RewardedVideoPao.isPlayRewardedVideo());
    }

    @Test
    public void failedAdDataRequestFallsBackToTheShippedLists() {
        server.answers.put("/api.php/v4/get_biap_ad_config", "{\"status\":\"0\"}");

        AdManager.getInstance().requestAdData();

        assertTrue(LocalAdServer.await(() -> admob.loads.contains("ca-app-pub-3940256099942544/1033173712")));
    }
}
