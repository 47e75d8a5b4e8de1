package com.jalnoren.plugin.removeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingStandIn;
import com.jalnoren.app.MainActivity;
import com.jalnoren.helper.BBPayHelper;
import com.jalnoren.managers.PurchaseTestSupport;
import com.jalnoren.plugin.removeads.activity.PurchaseActivity;
import com.jalnoren.plugin.removeads.help.RemoveAdsHelper;
import com.ralbetec.jalnoren.subscribe.base.bean.SubscribeSourceRouteBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The remove-ads screen as the game opens it, on a store where nothing was bought. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    private HttpServer config;
    private PurchaseTestSupport.NoVideo video;
    private MainActivity home;

    @Before
    public void setUp() {
        video = PurchaseTestSupport.reset();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        if (config != null) {
            config.stop(0);
        }
    }

    private PurchaseActivity open() {
        PurchaseActivity.Companion.start(home, new SubscribeSourceRouteBean("home", "home-remove-ads"));
        PurchaseActivity screen = PurchaseTestSupport.started(home, PurchaseActivity.class);
        PurchaseTestSupport.idle();
        return screen;
    }

    @Test
    public void buyingRemoveAdsAsksAParentThenTheUnfinishedPurchaseLeavesTheAppUnpaid() {
        BillingStandIn.setProductForTest("remove_ads", "$1.99");
        PurchaseActivity screen = open();
        assertEquals("home-remove-ads", screen.getSource());
        assertEquals("$1.99", ((TextView) screen.findViewById(R.id.tvPrice)).getText().toString());

        screen.findViewById(R.id.tvBuy).performClick();
        PurchaseTestSupport.passGate(screen);

        assertEquals(screen.getString(R.string.bb_common_purchase_fail), PurchaseTestSupport.lastToast());
        assertFalse(screen.isFinishing());
        assertFalse(BBPayHelper.isNoAd());
        assertFalse(BBPayHelper.isPaid());
    }

    @Test
    public void unlockAllIsOfferedByConfigAndItsPurchaseAlsoGoesThroughTheGate() throws Exception {
        config = PurchaseTestSupport.serveConfig("{\"matrix_Remove_Ad_Entry\":{\"unlockAllDialog\":{\"isShow\":true}}}");
        BillingStandIn.setProductForTest("unlock_all2", "$9.99");
        PurchaseActivity screen = open();
        assertEquals("$9.99", ((TextView) screen.findViewById(R.id.tvPriceAll)).getText().toString());
        assertEquals("unlock_all2", screen.getUnlockAllSku());

        screen.findViewById(R.id.tvBuyAll).performClick();
        PurchaseTestSupport.passGate(screen);

        assertEquals(screen.getString(R.string.bb_common_purchase_fail), PurchaseTestSupport.lastToast());
        assertFalse(BBPayHelper.isUnlockAll());
    }

    @Test
    public void withNoVideoLoadedWatchingAsksForANewOneAndEarnsNothing() throws Exception {
        config = PurchaseTestSupport.serveConfig("{\"matrix_Remove_Ad_Entry\":{\"rewardRemoveAd\":{\"isShow\":true}}}");
        PurchaseActivity screen = open();
        View watch = screen.findViewById(R.id.tvWatchAd);
        assertEquals(View.VISIBLE, watch.getVisibility());

        watch.performClick();

        assertEquals(1, video.reloads);
        assertEquals(screen.getString(R.string.removeads_no_reward_ads), PurchaseTestSupport.lastToast());
        assertFalse(RemoveAdsHelper.INSTANCE.isRewardUnlocked());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvNoAd).getVisibility());
    }

    @Test
    public void closeFinishesTheScreen() {
        PurchaseActivity screen = open();
        screen.findViewById(R.id.ivClose).performClick();
        assertTrue(screen.isFinishing());
    }
}
