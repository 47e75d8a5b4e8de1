package com.ralbetec.jalnoren.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingStandIn;
import com.jalnoren.app.MainActivity;
import com.jalnoren.helper.BBPayHelper;
import com.jalnoren.managers.PurchaseTestSupport;
import com.jalnoren.plugins.pao.SubscribePao;
import com.ralbetec.jalnoren.subscribe.base.bean.SubscribeSourceRouteBean;
import com.ralbetec.jalnoren.subscribe.ui.activity.SubscribeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The subscribe page as the parent center opens it through SubscribePao. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {

    private MainActivity home;

    @Before
    public void setUp() {
        PurchaseTestSupport.reset();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private SubscribeActivity open() {
        SubscribePao.toSubscribe(home, new SubscribeSourceRouteBean("pc", "pc-subs"), false);
        SubscribeActivity page = PurchaseTestSupport.started(home, SubscribeActivity.class);
        PurchaseTestSupport.idle();
        return page;
    }

    private static String resultText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void theStoresSubscriptionsAreListedAndAFailedPurchaseRetriesFromItsResultDialog() {
        BillingStandIn.setProductForTest("subscribe_year", "$29.99");
        SubscribeActivity page = open();
        RecyclerView list = page.findViewById(R.id.rv_products);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("subscribe_year: $29.99", ((TextView) page.findViewById(R.id.tv_price)).getText().toString());

        list.measure(0, 0);
        list.layout(0, 0, 800, 600);
        list.getChildAt(0).performClick();
        PurchaseTestSupport.passGate(page);

        assertEquals(page.getString(R.string.bb_common_purchase_fail), resultText(R.id.tv_title));
        assertEquals(page.getString(R.string.subs_result_retry), resultText(R.id.tv_btn));
        assertFalse(page.isFinishing());
        assertFalse(BBPayHelper.isSubscribeVip());

        BillingStandIn.completeNextPurchaseForTest();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_btn).performClick();
        PurchaseTestSupport.passGate(page);
        assertEquals(page.getString(R.string.bb_common_purchase_success), resultText(R.id.tv_title));
        assertTrue(BBPayHelper.isSubscribeVip());
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_btn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutSubscriptionsInTheStoreThePageKeepsItsLoadingText() {
        SubscribeActivity page = open();
        assertEquals(page.getString(R.string.subs_loading), ((TextView) page.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.rv_products)).getAdapter().getItemCount());
    }

    @Test
    public void aHeldSubscriptionMakesAMember() {
        BillingStandIn.setOwnedForTest("subscribe_month");
        assertTrue(BBPayHelper.isSubscribeVip());
        assertTrue(BBPayHelper.isMembers());
    }
}
