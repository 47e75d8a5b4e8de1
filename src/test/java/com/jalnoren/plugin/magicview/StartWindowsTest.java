package com.jalnoren.plugin.magicview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.jalnoren.app.MainActivity;
import com.jalnoren.plugin.LocalServer;
import com.jalnoren.plugin.TestConfig;
import com.jalnoren.plugin.magicview.campaign.welcomeInterstitial.WelcomeInterstitialActivity;
import com.ralbetec.jalnoren.base.ModuleManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartWindowsTest {

    private LocalServer server;
    private ActivityController<MainActivity> homeController;
    private MainActivity home;
    private PluginMagicView magicView;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        magicView = (PluginMagicView) ModuleManager.getRegistered("MagicView");
    }

    /** The config is there before the home page starts, whose game (the engine stand-in) starts the windows. */
    private void startHomeWith(String config) throws Exception {
        TestConfig.load(server, config);
        homeController = Robolectric.buildActivity(MainActivity.class).setup();
        home = homeController.get();
    }

    @After
    public void tearDown() {
        // The home page's end unhooks the start windows from the app-wide bus.
        homeController.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void withNothingToShowTheStartWindowsEndOnTheWelcomePage() throws Exception {
        startHomeWith("{}");
        LocalServer.waitFor(() -> magicView.initMagicViewTime > 0);
        assertTrue(magicView.initMagicViewTime > 0);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aRunningCampaignShowsItsWindowAndTheChainGoesOnWhenItCloses() throws Exception {
        startHomeWith("{\"matrix_Campaign\":[{\"place\":\"1\",\"title\":\"Summer fair\"}]}");
        Intent[] started = new Intent[1];
        LocalServer.waitFor(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(WelcomeInterstitialActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(0, magicView.initMagicViewTime);

        ActivityController<WelcomeInterstitialActivity> window =
                Robolectric.buildActivity(WelcomeInterstitialActivity.class, started[0]).setup();
        assertEquals("Summer fair",
                ((TextView) window.get().findViewById(R.id.magic_campaign_title)).getText().toString());
        window.get().findViewById(R.id.magic_campaign_close).performClick();
        window.pause().stop().destroy();
        LocalServer.waitFor(() -> magicView.initMagicViewTime > 0);
        assertTrue(magicView.initMagicViewTime > 0);
    }

    @Test
    public void theWelcomeSwitchOffSkipsTheCampaign() throws Exception {
        startHomeWith("{\"matrix_Campaign\":[{\"place\":\"1\",\"title\":\"Summer fair\"}],"
                + "\"matrix_Content_Switch\":{\"welcome\":\"0\"}}");
        LocalServer.waitFor(() -> magicView.initMagicViewTime > 0);
        assertTrue(magicView.initMagicViewTime > 0);
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
