package com.jalnoren.plugin.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingStandIn;
import com.jalnoren.app.MainActivity;
import com.jalnoren.managers.PurchaseTestSupport;
import com.jalnoren.plugins.pao.ShopPao;
import com.ralbetec.jalnoren.eshop.R;
import com.ralbetec.jalnoren.eshop.page.record.TransactionRecordsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import android.os.Looper;

/** The shop module ("Shop") and its purchase records screen, reached through ShopPao. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    private MainActivity home;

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

    private void noNetwork() {
        ConnectivityManager cm = (ConnectivityManager) home.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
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
