package com.jalnoren.plugin.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingStandIn;
import com.google.gson.Gson;
import com.jalnoren.app.MainActivity;
import com.jalnoren.managers.PurchaseTestSupport;
import com.jalnoren.plugins.interfaces.IShop;
import com.jalnoren.plugins.pao.BasePao;
import com.jalnoren.plugins.pao.ShopPao;
import com.ralbetec.jalnoren.eshop.R;
import com.ralbetec.jalnoren.eshop.page.record.TransactionRecordsActivity;
import com.ralbetec.jalnoren.eshop.page.shop.ShopActivity;
import com.ralbetec.jalnoren.overseas.account.AccountServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import android.os.Looper;

/** The shop module ("Shop"): its shop page as the game opens it, and its purchase records screen, reached through ShopPao. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private MainActivity home;
    private AccountServer server;

    @Before
    public void setUp() {
        PurchaseTestSupport.reset();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private TransactionRecordsActivity openRecords() {
        assertTrue(ShopPao.hasShop());
        ShopPao.openShopRecordsActivity();
        TransactionRecordsActivity records = PurchaseTestSupport.started(home, TransactionRecordsActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        return records;
    }

    private NetworkInfo noNetwork() {
        ConnectivityManager cm = (ConnectivityManager) home.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        return network;
    }

    /** The account's pay server on this machine, with three in-app goods; the game opens the shop. */
    private ShopActivity openShop(boolean detail, String info) {
        server = new AccountServer().reply("/InApp/GetInAppGoods", AccountServer.Companion.ok("["
                + "{\"goodsID\":1,\"goodsName\":\"All\",\"inAppProductID\":\"unlock_all\",\"moduleIDList\":[\"m1\",\"m2\"]},"
                + "{\"goodsID\":2,\"goodsName\":\"Farm\",\"inAppProductID\":\"farm\",\"moduleIDList\":[\"m1\"]},"
                + "{\"goodsID\":3,\"goodsName\":\"Sea\",\"inAppProductID\":\"sea\",\"moduleIDList\":[\"m3\"]}]"));
        IShop shop = BasePao.getPlugin("Shop");
        IShop.ShopInfoBean bean = new Gson().fromJson(info, IShop.ShopInfoBean.class);
        if (detail) {
            shop.openShopDetail(home, bean);
        } else {
            shop.openShop(home, bean);
        }
        return PurchaseTestSupport.started(home, ShopActivity.class);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void theShopListsTheModulesGoodsWithPricesAndOwnedStateAndABuyFailsUnpaid() {
        BillingStandIn.setProductForTest("unlock_all", "$9.99");
        BillingStandIn.setProductForTest("farm", "$1.99");
        BillingStandIn.setOwnedForTest("farm");
        ShopActivity page = openShop(false, "{\"moduleID\":\"m1\"}");
        LinearLayout list = page.findViewById(R.id.goods_list);
        AccountServer.Companion.await(() -> list.getChildCount() == 2);
        assertEquals(View.GONE, page.findViewById(R.id.layout_loading).getVisibility());
        assertEquals("All $9.99 " + page.getString(R.string.eshop_buy), text(list.getChildAt(0), R.id.goods_name)
                + " " + text(list.getChildAt(0), R.id.goods_price) + " " + text(list.getChildAt(0), R.id.goods_buy));
        assertEquals("Farm $1.99 " + page.getString(R.string.eshop_owned), text(list.getChildAt(1), R.id.goods_name)
                + " " + text(list.getChildAt(1), R.id.goods_price) + " " + text(list.getChildAt(1), R.id.goods_buy));

        list.getChildAt(0).findViewById(R.id.goods_buy).performClick();
        PurchaseTestSupport.passGate(page);
        assertEquals(page.getString(R.string.bb_common_purchase_fail), PurchaseTestSupport.lastToast());
        assertTrue(ShadowLog.getLogsForTag("GameCallback").stream().anyMatch(l -> l.msg.startsWith("CAMERA_CALLBACK_PAY_FAIL")));
        page.findViewById(R.id.button_close).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutANetworkTheShopShowsItsErrorAndItsRetryLoadsTheOneGoods() {
        NetworkInfo network = noNetwork();
        ShopActivity page = openShop(true, "{\"goodsID\":\"2\",\"moduleID\":\"m1\"}");
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_error).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.retry).getVisibility());

        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
        page.findViewById(R.id.retry).performClick();
        LinearLayout list = page.findViewById(R.id.goods_list);
        AccountServer.Companion.await(() -> list.getChildCount() == 1);
        assertEquals("Farm", text(list.getChildAt(0), R.id.goods_name));
        assertEquals(View.GONE, page.findViewById(R.id.layout_error).getVisibility());
    }

    @Test
    public void theRecordsScreenListsWhatWasBoughtAfterItsLoading() {
        BillingStandIn.setOwnedForTest("remove_ads");

        TransactionRecordsActivity records = openRecords();

        assertEquals(View.GONE, records.findViewById(R.id.layout_loading).getVisibility());
        RecyclerView list = records.findViewById(R.id.goods_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, records.findViewById(R.id.layout_error).getVisibility());
    }

    @Test
    public void withNothingBoughtTheEmptyStateShows() {
        TransactionRecordsActivity records = openRecords();
        assertEquals(View.VISIBLE, records.findViewById(R.id.layout_error).getVisibility());
        TextView hint = records.findViewById(R.id.hint_text);
        assertEquals(records.getString(R.string.eshop_record_empty), hint.getText().toString());
        assertEquals(View.GONE, records.findViewById(R.id.retry).getVisibility());
        records.findViewById(R.id.button_close).performClick();
        assertTrue(records.isFinishing());
    }

    @Test
    public void withoutANetworkTheShopOpensNoRecordsAndTheScreenOffersARetry() {
        noNetwork();
        ShopPao.openShopRecordsActivity();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.shop_net_error_message), PurchaseTestSupport.lastToast());

        Intent intent = new Intent(home, TransactionRecordsActivity.class).putExtra("json", "{\"a\":[\"x\"]}");
        TransactionRecordsActivity records = Robolectric.buildActivity(TransactionRecordsActivity.class, intent).setup().get();
        assertEquals(records.getString(R.string.eshop_net_error),
                ((TextView) records.findViewById(R.id.hint_text)).getText().toString());
        assertEquals(View.VISIBLE, records.findViewById(R.id.retry).getVisibility());
    }
}
