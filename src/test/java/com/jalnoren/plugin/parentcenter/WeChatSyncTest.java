package com.jalnoren.plugin.parentcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalnoren.plugin.parentcenter.handle.ParentCenterSystem;
import com.jalnoren.utils.KeyChainUtil;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.UrlUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** ParentCenterSystem.update4WeiXin against a local WeChat server. */
@RunWith(RobolectricTestRunner.class)
public class WeChatSyncTest {

    private HttpServer server;
    private volatile String reply;
    private volatile String request;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            request = exchange.getRequestURI().getPath() + "?"
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Connection", "close");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        UrlUtil.baseOverride = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        UrlUtil.baseOverride = null;
        server.stop(0);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void syncSendsLocalDataAndStoresTheServersNewerCopy() throws Exception {
        KeyChainUtil.get().setKeyChain("nickname", "Leo");
        KeyChainUtil.get().setKeyChain("restTime_new", "30");
        reply = "{\"device_status\":\"1\",\"baby_status\":\"2\",\"timetable_status\":\"2\","
                + "\"baby_data\":{\"nickname\":\"Mia\",\"sex\":\"1\",\"birthday\":\"20190102\",\"baby_updatetime\":\"11\"},"
                + "\"timetable_data\":{\"status\":\"1\",\"sleep_time\":\"21:00\",\"getup_time\":\"07:00\","
                + "\"use_time\":\"45\",\"timetable_updatetime\":\"12\"}}";
        ParentCenterSystem.get().update4WeiXin();
        waitFor(() -> "12".equals(KeyChainUtil.get().getKeyChain("timetable_updatetime")));

        assertTrue(request.startsWith("/index/ApiV2/syn_babyinfo_timetable?"));
        assertTrue(request.contains("deviceid=" + UIUtil.getDsn() + "&"));
        assertTrue(request.contains("baby_updatetime=0&") && request.contains("baby_nickname=Leo&"));
        assertTrue(request.contains("timetable_use_time=30"));
        assertEquals("Mia", KeyChainUtil.get().getKeyChain("nickname"));
        assertEquals("20190102", KeyChainUtil.get().getKeyChain("PCData_Birthday"));
        assertEquals("07:00", KeyChainUtil.get().getKeyChain("wakeTime"));
        assertEquals("45", KeyChainUtil.get().getKeyChain("restTime_new"));
    }

    @Test
    public void anUnboundDeviceIsRecordedAndKeepsItsData() throws Exception {
        KeyChainUtil.get().setKeyChain("bind_success", "1");
        KeyChainUtil.get().setKeyChain("nickname", "Leo");
        reply = "{\"device_status\":\"0\",\"baby_status\":\"2\",\"baby_data\":{\"nickname\":\"Mia\"}}";
        ParentCenterSystem.get().update4WeiXin();
        waitFor(() -> "0".equals(KeyChainUtil.get().getKeyChain("bind_success")));
        assertEquals("Leo", KeyChainUtil.get().getKeyChain("nickname"));
    }
}
