package com.jalnoren.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingStandIn;
import com.jalnoren.plugin.googleverify.R;
import com.jalnoren.plugin.googleverify.activity.age.AgeVerifyActivity;
import com.jalnoren.plugin.googleverify.widget.AgeVerifyInputTextView;
import com.jalnoren.plugins.ad.AdManager;
import com.jalnoren.plugins.ad.IRewordVideoAd;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.overseas.account.core.business.BindAccountBusiness;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Test support of the purchase tests: the remote config, the parental gate, the rewarded video slot. */
public final class PurchaseTestSupport {

    /** The rewarded-video slot when no video has loaded: counts the reload requests. */
    public static class NoVideo implements IRewordVideoAd {
        public int reloads;

        @Override
        public boolean isLoaded() {
            return false;
        }

        @Override
        public void retryLoad() {
            reloads++;
        }

        @Override
        public void show() {
            throw new AssertionError("no video to show");
        }
    }

    private PurchaseTestSupport() {
    }

    /** A store with nothing bought, its receipts bound to no account, and no video loaded. */
    public static NoVideo reset() {
        BillingStandIn.resetForTest();
        BindAccountBusiness.INSTANCE.saveBindData(-1L, "");
        NoVideo video = new NoVideo();
        AdManager.INSTANCE.setRewordVideo(video);
        return video;
    }

    /** Serves this remote config from this machine and lets the app fetch it. */
    public static HttpServer serveConfig(String json) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        ConfigManager.configUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/matrix/config";
        List<Boolean> results = new CopyOnWriteArrayList<>();
        ConfigManager.getInstance().addRequestCallback(results::add);
        ConfigManager.getInstance().requestConfig();
        for (int i = 0; i < 500 && !results.contains(true); i++) {
            Thread.sleep(10);
            idle();
        }
        return server;
    }

    /** The activity that from started last (declared in the manifest), created as Android would. */
    public static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertNotNull("declared in the manifest", from.getPackageManager().resolveActivity(intent, 0));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A parent answers the gate that from opened with an adult's birth year. */
    public static void passGate(Activity from) {
        AgeVerifyActivity gate = started(from, AgeVerifyActivity.class);
        int[] digits = {R.id.numberLayoutZero, R.id.numberLayoutOne, R.id.numberLayoutTwo,
                R.id.numberLayoutThree, R.id.numberLayoutFour, R.id.numberLayoutFive,
                R.id.numberLayoutSix, R.id.numberLayoutSeven, R.id.numberLayoutEight,
                R.id.numberLayoutNine};
        AgeVerifyInputTextView input = gate.findViewById(R.id.verify_input_txt);
        for (char c : String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 40).toCharArray()) {
            input.onKeyPressed(digits[c - '0']);
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
