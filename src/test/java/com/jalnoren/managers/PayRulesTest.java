package com.jalnoren.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingStandIn;
import com.jalnoren.bean.OwnPurchaseBean;
import com.jalnoren.helper.BBPayHelper;
import com.jalnoren.managers.paymethod.PayMethodData;
import com.jalnoren.plugin.removeads.help.RemoveAdsHelper;
import com.jalnoren.utils.SpUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The pay manager and the membership checks, as the game and the screens call them. */
@RunWith(RobolectricTestRunner.class)
public class PayRulesTest {

    private HttpServer config;

    @Before
    public void setUp() {
        PurchaseTestSupport.reset();
    }

    @After
    public void tearDown() {
        if (config != null) {
            config.stop(0);
        }
    }

    private static boolean gameGot(String call) {
        return ShadowLog.getLogsForTag("GameCallback").stream().anyMatch(l -> l.msg.equals(call));
    }

    @Test
    public void anInstallIsUnpaidAndAPaymentTheGameAsksForFailsBackToTheGame() {
        assertFalse(BBPayHelper.isPaid());
        assertFalse(BBPayHelper.isNoAd());
        assertFalse(BBPayHelper.isMembers());
        assertFalse(BBPayHelper.isUnlockAll());
        assertFalse(BBPayHelper.isSubscribeVip());
        assertTrue(JalnorenPayManager.INSTANCE.queryPurchases().isEmpty());

        PayMethodData data = JalnorenPayManager.INSTANCE.createPayMethodData("remove_ads");
        JalnorenPayManager.INSTANCE.pay(data);

        assertTrue(gameGot("CAMERA_CALLBACK_PAY_FAIL(RESULT, )"));
        assertFalse(BBPayHelper.isPaid());
    }

    @Test
    public void aCompletedPurchaseIsOwnedAndTheGameGetsItsSuccess() {
        BillingStandIn.completeNextPurchaseForTest();
        JalnorenPayManager.INSTANCE.pay(JalnorenPayManager.INSTANCE.createPayMethodData("remove_ads"));

        assertTrue(gameGot("CAMERA_CALLBACK_PAY_SUCCEED(RESULT, {\"paySType\":\"oneDay\"})"));
        assertTrue(BBPayHelper.isNoAd());
    }

    @Test
    public void ownedProductsOfTheStoreDecideTheChecks() {
        BillingStandIn.setOwnedForTest("remove_ads");
        assertTrue(BBPayHelper.isNoAd());
        assertTrue(BBPayHelper.isPaid());
        assertFalse(BBPayHelper.isUnlockAll());
        assertFalse(BBPayHelper.isMembers());

        BillingStandIn.setOwnedForTest("unlock_all3");
        assertTrue(BBPayHelper.isUnlockAll());
        assertTrue(BBPayHelper.isMembers());
        assertTrue(BBPayHelper.isNoAd());
        List<OwnPurchaseBean> owned = JalnorenPayManager.INSTANCE.queryPurchases();
        assertEquals(1, owned.size());
        assertEquals("unlock_all3", owned.get(0).getSku());
    }

    @Test
    public void purchaseTypeAndUnlockTimeComeFromTheConfig() throws Exception {
        assertEquals(JalnorenPayManager.PURCHASE_TYPE_ONE_DAY, JalnorenPayManager.INSTANCE.getPurchaseType());
        assertEquals(10L, JalnorenPayManager.INSTANCE.getUnlockTime());

        config = PurchaseTestSupport.serveConfig(
                "{\"matrix_Overseas_Reward_Config\":{\"rewardType\":\"forever\",\"unlockTime\":\"30\"}}");

        assertEquals(JalnorenPayManager.PURCHASE_TYPE_FOREVER, JalnorenPayManager.INSTANCE.getPurchaseType());
        assertEquals(30L, JalnorenPayManager.INSTANCE.getUnlockTime());
    }

    @Test
    public void watchedVideosGiveTheConfiguredAdFreeTimeUntilItRunsOut() throws Exception {
        config = PurchaseTestSupport.serveConfig(
                "{\"matrix_Overseas_Reward_Remove_Ad_Config\":{\"count\":2,\"time\":5}}");
        RemoveAdsHelper helper = RemoveAdsHelper.INSTANCE;
        assertEquals(5, helper.getFreeMinutes());

        helper.grantReward();
        assertFalse(helper.isRewardUnlocked());
        assertEquals(1, helper.getWatchedCount());
        long before = System.currentTimeMillis();
        helper.grantReward();
        assertTrue(helper.isRewardUnlocked());
        long end = SpUtil.getLong("removeads_unlock_end", 0L);
        assertTrue(end >= before + 5 * 60_000L && end <= System.currentTimeMillis() + 5 * 60_000L);
        assertFalse(BBPayHelper.isNoAd());

        SpUtil.putLong("removeads_unlock_end", System.currentTimeMillis() - 1);
        assertFalse(helper.isRewardUnlocked());
        assertEquals(0, helper.getWatchedCount());
    }
}
