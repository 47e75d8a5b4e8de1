package com.jalnoren.plugin.removeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingStandIn;
import com.google.gson.Gson;
import com.jalnoren.app.MainActivity;
import com.jalnoren.base.BasePlugin;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.helper.BBPayHelper;
import com.jalnoren.interfaces.IAdvertising;
import com.jalnoren.managers.PurchaseTestSupport;
import com.jalnoren.plugin.adbase.InjectionRewordVideo;
import com.jalnoren.plugin.removeads.activity.PurchaseActivity;
import com.jalnoren.plugin.removeads.help.RemoveAdsHelper;
import com.jalnoren.plugins.ad.AdManager;
import com.jalnoren.plugins.pao.RewardedVideoPao;
import com.jalnoren.utils.ClickUtils;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.subscribe.base.bean.SubscribeSourceRouteBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The remove-ads screen as the game opens it, on a store where nothing was bought. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    /** An advertiser whose rewarded video always loads and, shown, closes with its reward. */
    static class RewardingAdvertiser extends BasePlugin implements IAdvertising {
        public boolean checkAd(AdConfigItemBean config) { return true; }
        public boolean initAd(AdConfigItemBean config, Callback callback) { callback.loadSuccess(config); return true; }
        public boolean isLoaded(AdConfigItemBean config) { return true; }
        public void removeCallback(AdConfigItemBean config, Callback callback) { }
        public boolean show(AdConfigItemBean config, Callback callback) { callback.sendClose(config, true); return true; }
    }

    private HttpServer config;
    private PurchaseTestSupport.NoVideo video;
    private MainActivity home;
    private PurchaseActivity opened;

    @Before
    public void setUp() {
        video = PurchaseTestSupport.reset();
        ClickUtils.isFastDoubleClick(); // forgets the last test's tap: each test's clock starts alike
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        if (opened != null) {
            opened.finish(); // ends its RxBus subscriptions
        }
        if (config != null) {
            config.stop(0);
        }
    }

    private PurchaseActivity open() {
        PurchaseActivity.Companion.start(home, new SubscribeSourceRouteBean("home", "home-remove-ads"));
        PurchaseActivity screen = PurchaseTestSupport.started(home, PurchaseActivity.class);
        PurchaseTestSupport.idle();
        return opened = screen;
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
    public void aVideoLoadedOnTheHomePageMakesWatchingActiveAndItsRewardIsCounted() throws Exception {
        config = PurchaseTestSupport.serveConfig("{\"matrix_Remove_Ad_Entry\":{\"rewardRemoveAd\":{\"isShow\":true}}}");
        ModuleManager.register("Admob", new RewardingAdvertiser());
        AdManager.INSTANCE.setRewordVideo(new InjectionRewordVideo());
        PurchaseActivity screen = open();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvNoAd).getVisibility());

        RewardedVideoPao.initRewardedVideoAd(List.of(new Gson().fromJson("{\"advertiserType\":\"8\",\"adUnitId\":\"video\"}", AdConfigItemBean.class)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llWatchAd).getVisibility());
        screen.findViewById(R.id.tvWatchAd).performClick();

        assertEquals(1, RemoveAdsHelper.INSTANCE.getWatchedCount());
        assertTrue(((TextView) screen.findViewById(R.id.tvLimitFreeDesc)).getText().toString().endsWith(" (1/3)"));
    }

    @Test
    public void closeFinishesTheScreen() {
        PurchaseActivity screen = open();
        screen.findViewById(R.id.ivClose).performClick();
        assertTrue(screen.isFinishing());
    }
}
