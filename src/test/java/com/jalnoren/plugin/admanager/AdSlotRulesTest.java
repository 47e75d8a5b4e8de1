package com.jalnoren.plugin.admanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.jalnoren.app.App;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.interfaces.IShowOpenScreenCallback;
import com.jalnoren.plugin.admanager.helper.OpenScreenHelper;
import com.jalnoren.plugin.admanager.helper.ShutdownAdHelper;
import com.jalnoren.plugin.admanager.helper.VideoPatchHelper;
import com.jalnoren.plugins.pao.AdManagerPao;
import com.jalnoren.utils.SpUtil;
import com.ralbetec.jalnoren.base.ModuleManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

/**
 * The rules of the open-screen, exit and paused-video ads: fallback chain, switches, show
 * interval and daily limit.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSlotRulesTest {

    private final FakeAdvertiser gdt = new FakeAdvertiser();

    private static AdConfigItemBean config(String unit, String interval, int limit) {
        return new Gson().fromJson("{\"advertiserType\":\"13\",\"adFormat\":\"2\",\"adAppId\":\"app\",\"adUnitId\":\""
                + unit + "\",\"showInterval\":\"" + interval + "\",\"showLimit\":" + limit + "}", AdConfigItemBean.class);
    }

    @Before
    public void setUp() {
        ModuleManager.register("GDT", gdt);
    }

    @After
    public void tearDown() {
        ModuleManager.unregister("GDT");
    }

    @Test
    public void openScreenFallsBackToTheNextConfigAndShowsOnce() {
        OpenScreenHelper.getInstance().setAdConfigs(Arrays.asList(config("bad1", "", -1), config("open2", "", -1)));

        assertEquals(Arrays.asList("open:bad1", "open:open2"), gdt.preloaded);
        assertTrue(AdManagerPao.isOpenScreenReady());
        IShowOpenScreenCallback callback = (IShowOpenScreenCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IShowOpenScreenCallback.class}, (proxy, method, args) -> null);
        AdManagerPao.showOpenScreen(new FrameLayout(App.get()), callback);
        assertSame(callback, gdt.shownWith);
        assertFalse(AdManagerPao.isOpenScreenReady());
        // A second show before new configs arrive shows nothing (and throws nothing).
        gdt.shownWith = null;
        AdManagerPao.showOpenScreen(new FrameLayout(App.get()), callback);
        assertNull(gdt.shownWith);
    }

    @Test
    public void openScreenSwitchOffStopsThePreloadAndRecordsWhy() {
        SpUtil.putString("thirdad_startup_state", "0");
        OpenScreenHelper.getInstance().setAdConfigs(Collections.singletonList(config("open1", "", -1)));
        SpUtil.remove("thirdad_startup_state");

        assertTrue(gdt.preloaded.isEmpty());
        assertTrue(ShadowLog.getLogsForTag("AiolosAnalytics").stream().anyMatch(l -> l.msg.contains("13_2_SwitchOff")));
    }

    @Test
    public void exitAdKeepsItsDailyLimit() {
        ShutdownAdHelper.preloadFromList(Collections.singletonList(config("exit1", "0", 1)));
        assertEquals(Collections.singletonList("shutdown:exit1"), gdt.preloaded);

        assertTrue(ShutdownAdHelper.isReadyToShow());
        assertNotNull(ShutdownAdHelper.getShutdownView());
        gdt.shutdownCallback.sendShowCb("GDT", "");
        assertFalse(ShutdownAdHelper.isReadyToShow());
    }

    @Test
    public void exitAdWaitsForItsIntervalAndItsSwitch() {
        ShutdownAdHelper.preloadFromList(Collections.singletonList(config("exit2", "600", -1)));
        assertTrue(ShutdownAdHelper.isReadyToShow());
        ShutdownAdHelper.getShutdownView();
        gdt.shutdownCallback.sendShowCb("GDT", "");
        assertFalse(ShutdownAdHelper.isReadyToShow());

        SpUtil.putString("ad_shutdown_state", "0");
        ShutdownAdHelper.preloadFromList(Collections.singletonList(config("exit3", "0", -1)));
        SpUtil.remove("ad_shutdown_state");
        assertFalse(gdt.preloaded.contains("shutdown:exit3"));
    }

    @Test
    public void pausedVideoAdIsHandedOutOncePerInterval() {
        VideoPatchHelper.preloadFromList(Collections.singletonList(config("patch1", "60", -1)));

        assertEquals(Collections.singletonList("patch:patch1"), gdt.preloaded);
        assertNotNull(VideoPatchHelper.getVideoPatchView());
        assertFalse(VideoPatchHelper.isReadyToShow());
        assertNull(VideoPatchHelper.getVideoPatchView());
    }
}
