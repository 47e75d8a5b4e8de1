package com.jalnoren.plugin.babybusinterstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.jalnoren.app.App;
import com.jalnoren.plugin.babybusinterstitial.bean.InterstitialDetailBean;
import com.jalnoren.plugin.babybusinterstitial.dl.BBInterstitialApiManager;
import com.jalnoren.plugin.babybusinterstitial.view.TimerCircleBarView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The own interstitial's parts: show limit per app, the data request and the countdown ring. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    @Test
    public void showLimitCountsShowsPerApp() {
        InterstitialDetailBean bean = new Gson().fromJson("{\"app_key\":\"com.a\",\"show_num\":2}", InterstitialDetailBean.class);
        bean.showOnce();
        assertFalse(bean.isUpperLimit());
        bean.showOnce();
        assertTrue(bean.isUpperLimit());
        bean.reset();
        assertFalse(bean.isUpperLimit());

        InterstitialDetailBean once = new Gson().fromJson("{\"app_key\":\"com.b\"}", InterstitialDetailBean.class);
        once.showOnce();
        assertTrue(once.isUpperLimit());
    }

    @Test
    public void dataRequestPostsTheAdType() throws Exception {
        List<String> bodies = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{\"status\":\"1\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api.php/v4/get_media_ad";
            String body = BBInterstitialApiManager.INSTANCE.getService().fetchAdData(url, "3").execute().body();
            assertEquals("{\"status\":\"1\"}", body);
            assertEquals(List.of("ad_type=3"), bodies);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void ringCountsEverySecondAcrossAPause() throws Exception {
        List<String> events = new ArrayList<>();
        TimerCircleBarView ring = new TimerCircleBarView(App.get());
        ring.configure(100f, 100f, 10f, 1, new TimerCircleBarView.TimerListener() {
            public void onTick(int countSecond) { events.add("tick" + countSecond); }
            public void onCompleted() { events.add("done"); }
        });
        ring.startTimer();
        waitFor(() -> false, 400);
        ring.pauseTimer();
        ring.startTimer();
        waitFor(() -> events.contains("done"), 5000);

        assertEquals(List.of("tick1", "done"), events);
    }

    private static void waitFor(java.util.function.BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
