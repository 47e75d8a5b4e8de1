package com.jalnoren.plugin.babybusad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jalnoren.app.App;
import com.jalnoren.app.MainActivity;
import com.jalnoren.plugin.babybusad.activity.VideoAdActivity;
import com.jalnoren.plugin.babybusad.logic.BBADGroupData;
import com.jalnoren.plugin.babybusad.logic.BBADSystem;
import com.jalnoren.plugin.babybusad.logic.BBADUnitData;
import com.jalnoren.plugin.babybusad.logic.BBADWholeData;
import com.jalnoren.plugin.babybusad.logic.bo.BBADBannerBo;
import com.jalnoren.plugin.babybusad.widgets.BBAdView;
import com.jalnoren.utils.KeyChainUtil;
import com.jalnoren.utils.SDCardUtil;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The app's own ads: the device-id report at start, the video ad screen and the slot payloads. */
@RunWith(RobolectricTestRunner.class)
public class OwnAdTest {

    private final List<String> requests = new ArrayList<>();

    private HttpServer serve(byte[] zip) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            String body = URLDecoder.decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            requests.add(query + " " + body);
            byte[] answer = query.endsWith("is_log_dsn") ? "{\"data\":{\"is_log\":\"1\"}}".getBytes()
                    : query.endsWith("add_log_dsn") ? "{\"status\":\"1\"}".getBytes() : zip;
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        return server;
    }

    @Test
    public void startReportsTheDeviceIdOnce() throws Exception {
        HttpServer server = serve(new byte[0]);
        BBNetwork.setHostOverride("http://127.0.0.1:" + server.getAddress().getPort());
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            waitFor(() -> "1".equals(KeyChainUtil.get().getKeyChain("sendresult")));

            // Other modules' start requests reach this server too; the report's are the Init ones.
            List<String> report = requests.stream().filter(r -> r.startsWith("s=Init/")).collect(Collectors.toList());
            assertEquals(2, report.size());
            assertTrue(report.get(0).startsWith("s=Init/is_log_dsn"));
            assertTrue(report.get(1).startsWith("s=Init/add_log_dsn data={\"os\":\"2\",\"dsn\":"));
        } finally {
            BBNetwork.setHostOverride(null);
            server.stop(0);
        }
    }

    @Test
    public void videoScreenDownloadsAndUnpacksItsAdThenClosesWithTheCloseButton() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("mov.mp4"));
            out.write(new byte[]{0, 0, 0});
            out.putNextEntry(new ZipEntry("html/index.html"));
            out.write("<html>ad</html>".getBytes());
        }
        HttpServer server = serve(zip.toByteArray());
        try {
            Intent intent = new Intent(App.get(), VideoAdActivity.class)
                    .putExtra("adid", "7")
                    .putExtra("detailurl", "http://127.0.0.1:" + server.getAddress().getPort() + "/v/1700000000.zip")
                    .putExtra("opentype", 1);
            ActivityController<VideoAdActivity> controller = Robolectric.buildActivity(VideoAdActivity.class, intent).setup();
            File movie = new File(SDCardUtil.getSDPATH() + PluginJalnorenAd.AD_FOLDER_VIDEO + "a_7/1700000000/mov.mp4");
            BBAdView adView = controller.get().getBBAdView();
            // Resuming the screen already shows the video view; the loading view hides once unpacked.
            waitFor(() -> adView.findViewById(R.id.bb_baidu_plguin_loading_view).getVisibility() != View.VISIBLE);

            assertEquals(View.VISIBLE, adView.findViewById(R.id.bb_baidu_plguin_video_view).getVisibility());
            assertTrue(movie.exists());
            assertTrue(new File(movie.getParent(), "html/index.html").exists());
            adView.findViewById(R.id.bb_bbad_frame_view_close).performClick();
            assertTrue(controller.get().isFinishing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void replayWithoutWifiAsksForIt() {
        VideoAdActivity activity = Robolectric.buildActivity(VideoAdActivity.class,
                new Intent(App.get(), VideoAdActivity.class).putExtra("detailurl", "http://127.0.0.1:9/v/1.zip")).setup().get();

        activity.getBBAdView().findViewById(R.id.bb_bbad_web_view_replay).performClick();

        assertEquals("Please turn on Wi-Fi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoSlotRotatesAndPlaysOnTheVideoScreen() {
        BBADWholeData data = new BBADWholeData();
        data.setVideo(group(unit("1", 4, null), unit("2", 4, null)));
        data.setBanner(group(unit("3", 4, "<b>h5</b>"), unit("4", 2, null)));
        BBADSystem.get().setWholeData(data);

        BBADUnitData second = BBADSystem.get().getNextADDataVideo();
        second = BBADSystem.get().getNextADDataVideo();
        BBADSystem.get().playNextADDataVideo(second);
        Intent started = shadowOf(App.get()).getNextStartedActivity();

        assertEquals(VideoAdActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("adid"));
        assertEquals("1", BBADSystem.get().getNextADDataVideo().getAdID());
        assertEquals("<b>h5</b>", BBADSystem.get().getADData4WebSource());
        assertEquals("{\"exprosureUrl\":[],\"adID\":\"1\",\"appLink\":\"open://1\",\"appName\":\"App\",\"appKey\":\"com.a\","
                + "\"umKey\":\"null\",\"openType\":\"1\"}", BBADBannerBo.getADData(unit("1", 4, null)));
        assertEquals("{}", BBADBannerBo.getADData(unit("1", 2, null)));
    }

    private static BBADGroupData group(BBADUnitData... units) {
        BBADGroupData group = new BBADGroupData();
        group.setData(new ArrayList<>(List.of(units)));
        return group;
    }

    private static BBADUnitData unit(String id, int materialType, String h5) {
        BBADUnitData unit = new BBADUnitData();
        unit.setAdID(id);
        unit.setMaterialType(materialType);
        unit.setH5Data(h5);
        unit.setOpenUrl("open://" + id);
        unit.setOpenType(1);
        unit.setAppName("App");
        unit.setAppKey("com.a");
        return unit;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
