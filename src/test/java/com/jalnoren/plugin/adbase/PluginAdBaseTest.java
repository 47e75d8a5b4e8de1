package com.jalnoren.plugin.adbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalnoren.app.App;
import com.jalnoren.app.MainActivity;
import com.jalnoren.plugin.admanager.LocalAdServer;
import com.jalnoren.plugins.ad.AdManager;
import com.jalnoren.plugins.interfaces.IAdBase;
import com.jalnoren.plugins.interfaces.IWeMediaCallback;
import com.jalnoren.plugins.pao.BasePao;
import com.jalnoren.utils.SpUtil;
import com.ralbetec.jalnoren.ad.strategy.api.JalnoRenAdStrategy;
import com.ralbetec.jalnoren.baseservice.engine.EngineManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The AdBase module as the app starts it: its ad slots, the app's foreground state, exit data, the
 * ad checks, the config request and the parent-centre insert ad.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginAdBaseTest {

    private final IAdBase adBase = BasePao.getPlugin("AdBase");

    @Test
    public void startFillsTheSlotsAndFollowsTheApp() {
        assertTrue(AdManager.banner instanceof InjectionBanner);
        assertTrue(AdManager.rewordVideo instanceof InjectionRewordVideo);
        assertFalse(AdManager.rewordVideo.isLoaded());

        ActivityController<MainActivity> page = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(JalnoRenAdStrategy.INSTANCE.isForeground());
        page.stop();
        assertFalse(JalnoRenAdStrategy.INSTANCE.isForeground());

        boolean[] finished = {false};
        adBase.sendDataWhenExit(() -> finished[0] = true);
        assertTrue(finished[0]);
    }

    @Test
    public void adsLoadOnlyWithTheirSwitchOn() {
        assertTrue(adBase.isAdParentCenterInsertCanLoad());
        SpUtil.putString("ad_parent_banner_state", "0");
        assertFalse(adBase.isAdParentCenterInsertCanLoad());
        assertTrue(adBase.isAdCanLoad(17));
        SpUtil.putString("ad_custom_state", "0");
        assertFalse(adBase.isAdCanLoad(17));
    }

    @Test
    public void configRequestGoesOutOnceTheGameLoaded() throws Exception {
        LocalAdServer server = new LocalAdServer();
        try {
            EngineManager.onGameLoaded();
            adBase.requestAdConfig();
            assertTrue(LocalAdServer.await(() -> server.request("get_biap_ad_config") != null));
        } finally {
            server.stop();
        }
    }

    @Test
    public void parentCentreInsertShowsTheOwnAdOrReportsNoFill() {
        List<String> results = new ArrayList<>();
        IWeMediaCallback callback = new IWeMediaCallback() {
            public void onLoadSuccess() { results.add("loaded"); }
            public void onLoadFail(String msg) { results.add(msg); }
        };
        adBase.loadAdParentCenterInsert(callback);
        SpUtil.putString("MEDIA_DATA_16", "[{\"adType\":\"selfad\",\"appName\":\"Zoo\"}]");
        adBase.loadAdParentCenterInsert(callback);
        assertEquals(List.of("no fill", "loaded"), results);

        FrameLayout container = new FrameLayout(App.get());
        adBase.showAdParentCenterInsert(container);
        assertEquals("Zoo", ((TextView) container.getChildAt(0)).getText().toString());
        adBase.parentCenterInsertOnPause(null);
        assertEquals(View.INVISIBLE, container.getChildAt(0).getVisibility());
        adBase.closeParentCenterInsert(null);
        assertEquals(0, container.getChildCount());
    }
}
