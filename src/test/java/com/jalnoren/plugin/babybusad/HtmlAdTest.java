package com.jalnoren.plugin.babybusad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jalnoren.app.MainActivity;
import com.jalnoren.plugin.babybusad.haoye.HaoyeADSystem;
import com.jalnoren.plugin.babybusad.haoye.HaoyeStartupAdview;
import com.jalnoren.plugin.babybusad.widgets.BBBannerAdview;
import com.jalnoren.utils.ReflectUtil;
import com.jalnoren.utils.UIUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The HTML ads on the game page: the Haoye start-up ad and the own H5 banner. */
@RunWith(RobolectricTestRunner.class)
public class HtmlAdTest {

    @Test
    public void haoyeStartupAdShowsItsHtmlForFiveSeconds() throws Exception {
        List<String> queries = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            byte[] answer = "{\"adspaces\":{\"42\":{\"ad\":{\"html_snippet\":\"<b>ad</b>\"}}}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        try {
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            HaoyeADSystem.getInstance().addStartup("http://127.0.0.1:" + server.getAddress().getPort()
                    + "/ad?os=jalnoren_os&_m=a_b_42&_rt=1");
            long end = System.currentTimeMillis() + 5000;
            while (find(main) == null && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertNotNull(find(main));
            assertEquals("os=Android&_m=a_b_42&_rt=1", queries.get(0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertNull(find(main));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void ownH5BannerIsPutOnThePageAt320x50AndATapOpensItsLink() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BBBannerAdview banner = new BBBannerAdview(main);
        banner.setParams("{\"exprosureUrl\":[],\"adID\":\"5\",\"appLink\":\"open://5\",\"appName\":\"App\",\"appKey\":\"com.a\","
                + "\"umKey\":\"k\",\"openType\":\"1\"}", "5", "<b>h5</b>", 1);
        banner.loadAd();

        ViewGroup.LayoutParams params = banner.getLayoutParams();
        assertEquals(main.findViewById(android.R.id.content), banner.getParent());
        assertEquals(UIUtil.dip2Px(320), params.width);
        assertEquals(UIUtil.dip2Px(50), params.height);

        WebView page = banner.findViewById(R.id.bb_html_adview_webview_banner);
        ReflectUtil.invokeMethod(shadowOf(page).getJavascriptInterface("activity"), "openAD", "");
        assertEquals("open://5", shadowOf(main.getApplication()).getNextStartedActivity().getDataString());
    }

    private static View find(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof HaoyeStartupAdview) {
                return content.getChildAt(i);
            }
        }
        return null;
    }
}
