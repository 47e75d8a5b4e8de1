package com.ralbetec.jalnoren.baseservice.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    /** A bean as the config's readers declare them. */
    public static class Contact {
        String type;
        String desc;
    }

    private HttpServer server;
    private int status;
    private String body;
    private final List<Boolean> results = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        ConfigManager.configUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/matrix/config";
        ConfigManager.getInstance().addRequestCallback(results::add);
        // Fetches are answered in order: once this one is told, the app start's fetch was too.
        status = 200;
        body = "{}";
        ConfigManager.getInstance().requestConfig();
        waitFor(() -> results.contains(true));
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private boolean fetch() throws InterruptedException {
        results.clear();
        ConfigManager.getInstance().requestConfig();
        waitFor(() -> !results.isEmpty());
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void aSuccessfulFetchIsToldAndItsValuesAreRead() throws Exception {
        status = 200;
        body = "{\"matrix_Overseas_Reward_Config\":{\"rewardType\":\"forever\",\"unlockTime\":\"30\"},"
                + "\"matrix_GP_PC_contact\":[{\"type\":\"qq\",\"desc\":\"a\"},{\"type\":\"wechat\",\"desc\":\"b\"}]}";
        assertEquals(true, fetch());
        ConfigManager config = ConfigManager.getInstance();
        assertEquals("forever", config.getConfig("matrix_Overseas_Reward_Config", "rewardType", "oneDay", String.class));
        assertEquals("oneDay", config.getConfig("matrix_Overseas_Reward_Config", "missing", "oneDay", String.class));
        assertEquals("oneDay", config.getConfig("matrix_Absent", "rewardType", "oneDay", String.class));
        List<Contact> contacts = config.getAllConfig("matrix_GP_PC_contact", Contact.class);
        assertEquals(2, contacts.size());
        assertEquals("wechat", contacts.get(1).type);
        contacts.remove(0);
        assertEquals(1, config.getAllConfig("matrix_Overseas_Reward_Config", Contact.class).size());
        assertNull(config.getAllConfig("matrix_Absent", Contact.class));
    }

    @Test
    public void aFailedFetchIsToldAndKeepsTheLastConfig() throws Exception {
        status = 200;
        body = "{\"matrix_Overseas_Reward_Config\":{\"rewardType\":\"forever\"}}";
        assertEquals(true, fetch());
        status = 500;
        body = "error";
        assertEquals(false, fetch());
        status = 200;
        body = "not json";
        assertEquals(false, fetch());
        assertEquals("forever", ConfigManager.getInstance()
                .getConfig("matrix_Overseas_Reward_Config", "rewardType", "oneDay", String.class));
    }

    @Test
    public void theLastFetchedConfigIsReadWhenTheNextStartCreatesTheManager() throws Exception {
        status = 200;
        body = "{\"matrix_PC_QRCode\":[{\"type\":\"qq\",\"link\":\"k9\"}]}";
        assertEquals(true, fetch());
        status = 500;
        assertEquals(false, fetch());
        assertEquals("k9", new ConfigManager().getConfig("matrix_PC_QRCode", "link", "", String.class));
    }
}
