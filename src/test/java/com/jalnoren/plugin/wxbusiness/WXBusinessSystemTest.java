package com.jalnoren.plugin.wxbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnoren.app.App;
import com.jalnoren.app.MainActivity;
import com.jalnoren.plugin.wxbusiness.handle.WXBusinessSystem;
import com.jalnoren.plugin.wxbusiness.widgets.WXWebView;
import com.jalnoren.utils.KeyChainUtil;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.UrlUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The in-game WeChat overlay and the old (Volley) sync, called as the game calls them. */
@RunWith(RobolectricTestRunner.class)
public class WXBusinessSystemTest {

    /** One local WeChat server for the class: WXBusinessSystem keeps its addresses once made. */
    private static HttpServer server;
    private static volatile String request;
    private MainActivity game;

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                request = exchange.getRequestURI().getPath() + "?"
                        + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                byte[] body = ("{\"device_status\":\"1\",\"baby_status\":\"2\",\"timetable_status\":\"1\","
                        + "\"baby_data\":{\"nickname\":\"Mia\",\"birthday_year\":\"2019\",\"sex\":\"1\","
                        + "\"baby_updatetime\":\"21\"}}").getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
        }
        UrlUtil.baseOverride = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @AfterClass
    public static void stopServer() {
        UrlUtil.baseOverride = null;
        server.stop(0);
    }

    private WXWebView findWebView(View view) {
        if (view instanceof WXWebView) {
            return (WXWebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WXWebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void bindOverlayShowsThePageOverTheGameAndItsBackKeyAsksToQuit() {
        WXBusinessSystem.get().showView(100, 200, 800, 500);
        shadowOf(Looper.getMainLooper()).idle();
        WXWebView page = findWebView(game.getWindow().getDecorView());
        // The design rectangle lies inside the game's area (470x320 here).
        RelativeLayout.LayoutParams at = (RelativeLayout.LayoutParams) page.getLayoutParams();
        assertTrue(at.topMargin >= 0 && at.topMargin + at.height <= App.get().gameHight);
        assertTrue(at.leftMargin >= 0 && at.leftMargin + at.width <= App.get().gameWidth);
        assertEquals(UrlUtil.baseOverride + "index/Bind/index/type/2/hasweixin/0/deviceid/" + UIUtil.getDsn(game),
                shadowOf(page).getLastLoadedUrl());
        // The bind site's pages load beside the native bridge; another site opens outside the app.
        WebViewClient client = shadowOf(page).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(page, "http://other.example/bind"));
        assertEquals("http://other.example/bind", shadowOf(game).getNextStartedActivity().getDataString());
        client.shouldOverrideUrlLoading(page, UrlUtil.baseOverride + "index/Bind/ok");
        assertEquals(UrlUtil.baseOverride + "index/Bind/ok", shadowOf(page).getLastLoadedUrl());

        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("要退出吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());

        WXBusinessSystem.get().removeViewFromWX();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(page.getParent());
    }

    @Test
    public void offlineOverlayShowsTheNoNetworkPicture() {
        ConnectivityManager cm = (ConnectivityManager) App.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        WXBusinessSystem.get().showView(100, 100, 800, 600);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(findWebView(game.getWindow().getDecorView()));
        WXBusinessSystem.get().removeViewFromWX();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void oldSyncPostsLocalDataAndStoresTheBabyInfo() throws Exception {
        KeyChainUtil.get().setKeyChain("PCData_Age", "2018");
        WXBusinessSystem.get().update4WX();
        for (int i = 0; i < 250 && !"21".equals(KeyChainUtil.get().getKeyChain("baby_updatetime")); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("21", KeyChainUtil.get().getKeyChain("baby_updatetime"));
        assertTrue(request.startsWith("/index/Api/syn_babyinfo_timetable?"));
        assertTrue(request.contains("baby_birthday_year=2018"));
        assertEquals("2019", KeyChainUtil.get().getKeyChain("PCData_Age"));
        assertEquals("Mia", KeyChainUtil.get().getKeyChain("nickname"));
    }
}
