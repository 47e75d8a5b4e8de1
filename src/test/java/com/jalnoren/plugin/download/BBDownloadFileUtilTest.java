package com.jalnoren.plugin.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalnoren.app.App;
import com.jalnoren.plugin.LocalServer;
import com.jalnoren.plugin.download.util.BBDownloadFileUtil;
import com.jalnoren.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class BBDownloadFileUtilTest {

    private LocalServer server;
    private File dir;

    @Before
    public void setUp() throws Exception {
        server = new LocalServer();
        dir = new File(App.get().getFilesDir(), "res");
        dir.mkdirs();
        BBDownloadFileUtil.get().init();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static byte[] zipOf(String name, String text) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(text.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    @Test
    public void aResourceZipIsDownloadedWithItsProgressThenUnzipped() throws Exception {
        server.answer("/res.zip", 200, zipOf("scene/a.txt", "hello"));
        BBDownloadFileUtil.get().downloadFromServer(server.base() + "res.zip", dir.getPath(), "zip");
        File zip = new File(dir, "resource.zip");
        LocalServer.waitFor(zip::exists);
        assertTrue(zip.exists());
        assertEquals("95.0", SpUtil.getString("progress", null));

        BBDownloadFileUtil.get().unzip(dir.getPath());
        File unpacked = new File(dir, "resource/scene/a.txt");
        assertEquals("hello", new String(Files.readAllBytes(unpacked.toPath()), StandardCharsets.UTF_8));
        assertFalse(zip.exists());
        assertEquals("1", SpUtil.getString("unzip_Status", null));
    }

    @Test
    public void aFailedDownloadSetsTheProgressToMinusOneAndCanBeStartedAgain() throws Exception {
        BBDownloadFileUtil.get().downloadFromServer(server.base() + "missing.mp4", dir.getPath(), "mp4");
        LocalServer.waitFor(() -> "-1".equals(SpUtil.getString("progress", null)));
        assertEquals("-1", SpUtil.getString("progress", null));

        server.answer("/movie.mp4", 200, "movie");
        BBDownloadFileUtil.get().downloadFromServer(server.base() + "movie.mp4", dir.getPath(), "mp4");
        File movie = new File(dir, "resource.mp4");
        LocalServer.waitFor(movie::exists);
        assertEquals("movie", new String(Files.readAllBytes(movie.toPath()), StandardCharsets.UTF_8));
    }
}
