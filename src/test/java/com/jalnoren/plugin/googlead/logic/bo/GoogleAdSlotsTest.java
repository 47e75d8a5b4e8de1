package com.jalnoren.plugin.googlead.logic.bo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnoren.app.App;
import com.jalnoren.bean.ADMediaBean;
import com.jalnoren.bean.GoogleAdDetailBean;
import com.jalnoren.plugin.admanager.helper.MediaHelper;
import com.jalnoren.plugin.googlead.util.JsonUtil;
import com.jalnoren.plugins.pao.GoogleAdPao;
import com.jalnoren.utils.SpUtil;
import com.jalnoren.plugin.googlead.util.SeqSpUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;

/** The own (Google) ad slots: which ads they show, their image downloads and their stores. */
@RunWith(RobolectricTestRunner.class)
public class GoogleAdSlotsTest {

    @Test
    public void wallShowsNineDownloadedAdsOfAppsNotInstalledAndInTime() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] image = {1, 2, 3};
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(image);
            }
        });
        server.start();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.installed";
        shadowOf(App.get().getPackageManager()).installPackage(installed);
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        StringBuilder json = new StringBuilder("[{\"appKey\":\"com.installed\",\"image\":\"" + host + "i.png\"},"
                + "{\"appKey\":\"com.old\",\"endTime\":1000,\"image\":\"" + host + "o.png\"}");
        for (int i = 0; i < 11; i++) {
            json.append(",{\"appKey\":\"com.app").append(i).append("\",\"appName\":\"App ").append(i)
                    .append("\",\"image\":\"").append(host).append(i).append(".png\"}");
        }
        List<GoogleAdDetailBean> beans = new Gson().fromJson(json + "]", new TypeToken<List<GoogleAdDetailBean>>() {}.getType());
        BBGAdWallAdBo wall = new BBGAdWallAdBo();
        try {
            assertNull(wall.buildMediaList(beans));
            long end = System.currentTimeMillis() + 5000;
            while (!beans.stream().filter(b -> b.getAppKey().startsWith("com.app")).allMatch(wall::isAvailable)
                    && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            List<ADMediaBean> shown = wall.buildMediaList(beans);
            assertEquals(9, shown.size());
            assertEquals("App 0", shown.get(0).getAppName());
            assertEquals("App 8", shown.get(8).getAppName());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void startupTakesTheFirstAdWithItsImageOnDisk() throws Exception {
        File image = File.createTempFile("startup", ".png");
        List<GoogleAdDetailBean> beans = new Gson().fromJson("[{\"appKey\":\"com.a\",\"image\":\"x\",\"verticalImage\":\"x\"},"
                + "{\"appKey\":\"com.b\",\"appName\":\"B\",\"image\":\"y\",\"verticalImage\":\"y\",\"localImagePath\":\""
                + image.getAbsolutePath() + "\"}]", new TypeToken<List<GoogleAdDetailBean>>() {}.getType());

        List<ADMediaBean> shown = new BBGAdStartupBo().buildMediaList(beans);

        assertEquals(1, shown.size());
        assertEquals("B", shown.get(0).getAppName());
    }

    @Test
    public void googleAdPluginGivesTheSlotsBuiltInAds() {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < 5; i++) {
            json.append(i == 0 ? "" : ",").append("{\"appName\":\"App ").append(i).append("\",\"image\":\"img").append(i)
                    .append("\",\"verticalImage\":\"img").append(i).append("\"}");
        }
        SpUtil.putString(MediaHelper.KEY_PREFIX + "19", json + "]");
        SpUtil.putString(MediaHelper.KEY_PREFIX + "1", json + "]");

        List<ADMediaBean> wall = new Gson().fromJson(GoogleAdPao.getADData("19"), new TypeToken<List<ADMediaBean>>() {}.getType());
        List<ADMediaBean> startup = new Gson().fromJson(GoogleAdPao.getADData("1"), new TypeToken<List<ADMediaBean>>() {}.getType());

        assertEquals(5, wall.size());
        assertEquals(1, startup.size());
        assertEquals("App 0", startup.get(0).getAppName());
        assertEquals("img4", wall.get(4).getLocalImagePath());
        assertEquals("", GoogleAdPao.getADData("2"));
    }

    @Test
    public void rotationOrderAndJsonCacheKeepWhatWasStored() {
        SeqSpUtil.putSeq("19", "com.b,com.a");
        assertEquals("com.b,com.a", SeqSpUtil.getSeq("19", ""));
        SeqSpUtil.removeSeq("19");
        assertEquals("none", SeqSpUtil.getSeq("19", "none"));

        String dir = App.get().getFilesDir() + "/googlead/cache/";
        JsonUtil.saveJson(dir, "{\"a\":1}");
        assertEquals("{\"a\":1}", JsonUtil.readJson(dir));
        JsonUtil.deleteJson(dir);
        assertEquals("", JsonUtil.readJson(dir));
    }
}
