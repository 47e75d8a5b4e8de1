package com.jalnoren.plugin.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.interfaces.IAdvertising;
import com.jalnoren.plugin.admanager.LocalAdServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The AdMob plugin as the full-screen ad modules use it: which formats it takes, the id check and
 * the "no fill" answer of every load.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginAdmobTest {

    private final List<String> events = new ArrayList<>();
    private final IAdvertising.Callback callback = new IAdvertising.Callback() {
        public void loadSuccess(AdConfigItemBean data) { events.add("loaded"); }
        public void loadFailure(AdConfigItemBean data, String msg) { events.add("failed:" + msg); }
        public void sendUmAdKey(AdConfigItemBean data, String msg) { }
        public void sendShow(AdConfigItemBean data) { events.add("shown"); }
        public void sendClick(AdConfigItemBean data) { }
        public void sendClose(AdConfigItemBean data, boolean rewarded) { }
    };
    private final PluginAdmob admob = new PluginAdmob();

    @Test
    public void takesInterstitialRewardedAndNativeWithIdsOnly() {
        assertTrue(admob.checkAd(new AdConfigItemBean("8", "2")));
        assertTrue(admob.checkAd(new AdConfigItemBean("8", "4")));
        assertTrue(admob.checkAd(new AdConfigItemBean("8", "5")));
        assertFalse(admob.initAd(new AdConfigItemBean("8", "7", "app", "unit"), callback));
        assertFalse(admob.initAd(new AdConfigItemBean("8", "2", "app", ""), callback));
        assertEquals(List.of("failed:无对应广告类型:7", "failed:ID is empty"), events);
    }

    @Test
    public void everyFormatLoadsNothingAndReportsNoFill() {
        for (String format : new String[]{"2", "4", "5"}) {
            AdConfigItemBean config = new AdConfigItemBean("8", format, "app", "unit" + format);
            assertTrue(admob.initAd(config, callback));
            assertTrue(LocalAdServer.await(() -> events.size() == 1));
            assertTrue(events.remove(0).startsWith("failed:3"));
            assertFalse(admob.isLoaded(config));
            assertFalse(admob.show(config, callback));
        }
    }
}
