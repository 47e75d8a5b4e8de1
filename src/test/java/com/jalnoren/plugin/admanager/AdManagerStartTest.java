package com.jalnoren.plugin.admanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.jalnoren.app.App;
import com.jalnoren.app.MainActivity;
import com.jalnoren.plugin.admanager.manager.AdManager;
import com.jalnoren.plugin.removeads.activity.PurchaseActivity;
import com.jalnoren.plugins.pao.AdManagerPao;
import com.jalnoren.utils.SpUtil;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.verify.manager.VerifyResultManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

/**
 * The domestic start of the ad manager (as its plugin starts it): the switch request, the ad
 * config request and what each slot of the config starts; then the page banner with its close
 * button.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerStartTest {

    static final String SWITCHES = "{\"status\":\"1\",\"data\":{"
            + "\"ad\":{\"banner\":\"1\",\"startUp\":\"1\",\"infix\":\"1\",\"custom\":\"1\",\"shutDown\":\"1\",\"paster\":\"1\"},"
            + "\"media\":{\"banner\":\"1\",\"startUp\":\"1\",\"welcomeRe\":\"2\",\"adWallState\":\"0\"},"
            + "\"thirdAd\":{\"banner\":\"1\",\"startUp\":\"1\",\"netWork\":\"1\",\"closeBannerState\":\"1\"},"
            + "\"pay\":{\"vipState\":\"1\"},\"inspire\":{\"inspireState\":\"1\"}}}";

    private static String unit(String id) {
        return "[{\"advertiserType\":\"2\",\"adFormat\":\"7\",\"adAppId\":\"app\",\"adUnitId\":\"" + id + "\"}]";
    }

    private LocalAdServer server;
    private final FakeAdvertiser baidu = new FakeAdvertiser();

    @Before
    public void setUp() throws Exception {
        server = new LocalAdServer();
        server.answers.put("/api.php/v4/get_open_type", SWITCHES);
        server.answers.put("/api.php/v4/get_ad_config", "{\"status\":\"1\",\"data\":[{\"17\":" + unit("banner1")
                + ",\"1\":" + unit("open1") + ",\"2\":" + unit("exit1") + ",\"27\":" + unit("patch1") + "}]}");
        ModuleManager.register("Baidu", baidu);
    }

    @After
    public void tearDown() {
        server.stop();
        ModuleManager.unregister("Baidu");
    }

    @Test
    public void startRequestsSwitchesAndConfigAndStartsEverySlot() {
        AdManager.getInstance().initAdManager();

        assertTrue(LocalAdServer.await(() -> baidu.preloaded.containsAll(List.of("open:open1", "shutdown:exit1", "patch:patch1"))));
        Map<String, String> switchRequest = server.request("get_open_type");
        assertEquals("2", switchRequest.get("platform"));
        assertEquals(App.get().packName, switchRequest.get("app_key"));
        // the slots may start before the switch answer is stored (an earlier start already readied the switches)
        assertTrue(LocalAdServer.await(() -> "2".equals(SpUtil.getString("welcome_re_state", ""))));
        assertTrue(AdManagerPao.isMediaWelcomReOnlyOne());
        assertTrue(!AdManagerPao.isMediaWallAdOpen());
        assertNotNull(server.request("get_ad_config"));
    }

    /** The page banner of a new page, once its ad loaded and was seen. */
    private ActivityController<MainActivity> pageWithBanner() {
        AdManager.getInstance().initAdManager();
        assertTrue(LocalAdServer.await(() -> baidu.preloaded.contains("shutdown:exit1")));
        // the slots may start before the switch answer (with its close and VIP switches) is stored
        assertTrue(LocalAdServer.await(() -> "1".equals(SpUtil.getString("pay4ad_state2", ""))));
        ActivityController<MainActivity> page = Robolectric.buildActivity(MainActivity.class).setup();

        AdManagerPao.addBanner(page.get().toString());

        assertNotNull(page.get().findViewById(R.id.admanager_fl_content));
        baidu.bannerCallback.onRequest("Baidu_Banner", null);
        baidu.bannerCallback.onCreate("Baidu_Banner");
        baidu.bannerCallback.onExposure("Baidu_Banner");
        return page;
    }

    @Test
    public void pageBannerShowsAfterItsAdLoadsAndItsCloseButtonClosesIt() {
        Activity activity = pageWithBanner().get();
        View close = activity.findViewById(R.id.admanager_iv_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        View container = (View) activity.findViewById(R.id.admanager_fl_content).getParent();

        close.performClick();
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void vipButtonOfThePageBannerAsksTheParentsThenOpensTheRemoveAdsScreen() {
        try {
            Activity activity = pageWithBanner().get();
            FrameLayout vipFrame = activity.findViewById(R.id.admanager_fl_vip_close);
            View vip = vipFrame.getChildAt(0);
            assertEquals(View.VISIBLE, vip.getVisibility());

            vip.performClick();
            Intent check = shadowOf(activity).getNextStartedActivity();
            assertNotNull(check);
            shadowOf(activity).receiveResult(check, Activity.RESULT_CANCELED, null);
            assertNull(shadowOf(activity).getNextStartedActivity());
            shadowOf(activity).receiveResult(check, Activity.RESULT_OK, null);
            assertEquals(PurchaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // the parents close the check
            VerifyResultManager.onVerifyFail();
        }
    }

    @Test
    public void destroyingAPageRemovesItsBanner() {
        ActivityController<MainActivity> page = pageWithBanner();
        View container = (View) page.get().findViewById(R.id.admanager_fl_content).getParent();

        AdManager.getInstance().destroyBanner(page.get().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, container.getVisibility());
    }
}
