package com.jalnoren.plugin.babybusinterstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.Gson;
import com.jalnoren.app.App;
import com.jalnoren.app.MainActivity;
import com.jalnoren.interfaces.IInterstitial;
import com.jalnoren.interfaces.IInterstitialCallback;
import com.jalnoren.plugin.admanager.AdManagerDebugManager;
import com.jalnoren.plugin.admanager.LocalAdServer;
import com.jalnoren.plugin.babybusinterstitial.bean.InterstitialDetailBean;
import com.jalnoren.plugin.babybusinterstitial.dl.BBInterstitialApiManager;
import com.jalnoren.plugin.babybusinterstitial.manager.BlacklistManager;
import com.jalnoren.plugin.babybusinterstitial.view.TimerCircleBarView;
import com.jalnoren.utils.PluginUtil;
import com.jalnoren.utils.UrlUtil;
import com.ralbetec.jalnoren.debug.base.DebugSystemManager;
import com.ralbetec.jalnoren.debug.base.interfaces.IDebugWidgetPage;
import com.ralbetec.jalnoren.debug.base.widget.WidgetButton;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The own interstitial: loaded and shown as the ad debug page does; its show limit, data request and countdown ring. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    @Test
    public void debugPageShowsTheFirstAdUnderItsLimitWhichOpensItsLinkAndClosesItself() throws Exception {
        LocalAdServer server = new LocalAdServer();
        String picture = UrlUtil.baseOverride + "pic.png";
        server.answers.put("/pic.png", "picture");
        server.answers.put("/api.php/v4/get_media_ad", "{\"status\":\"1\",\"data\":[{\"app_key\":\"com.shown\",\"app_image\":\"" + picture
                + "\"},{\"app_key\":\"com.next\",\"app_image\":\"" + picture + "\",\"app_link\":\"https://example.com/next\",\"is_auto_close\":\"1\"}]}");
        BlacklistManager.Companion.getInstance().setShownCount("com.shown", "1");
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> events = new ArrayList<>();
        IInterstitialCallback callback = (IInterstitialCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IInterstitialCallback.class}, (proxy, method, args) -> events.add(method.getName() + " " + args[1]));
        try {
            // the debug page's load button, with a callback that keeps what it hears
            ((IInterstitial) PluginUtil.INSTANCE.getPlugin("JalnorenInterstitial")).init(callback, "2", "", "");
            assertTrue(LocalAdServer.await(() -> events.contains("loadSuccess com.next")));
            assertEquals("2", server.request("get_media_ad").get("ad_type"));
            AdManagerDebugManager.openDebugPage();
            List<IDebugWidgetPage> pages = DebugSystemManager.getDebugPageControl().getPages();
            ((WidgetButton) pages.get(pages.size() - 1).getGroups().get(1).getWidgets().get(8)).click(null); // 展示

            home.findViewById(R.id.iv_interstitial_picture).performClick();
            assertEquals("https://example.com/next", shadowOf(App.get()).getNextStartedActivity().getDataString());
            assertEquals("1", BlacklistManager.Companion.getInstance().getShownCount("com.next"));
            assertTrue(LocalAdServer.await(() -> home.findViewById(R.id.iv_interstitial_picture) == null));
            assertEquals(List.of("loadSuccess com.next", "sendShowCb com.next", "sendClickCb com.next", "sendCloseCb com.next"), events);
        } finally {
            server.stop();
        }
    }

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
