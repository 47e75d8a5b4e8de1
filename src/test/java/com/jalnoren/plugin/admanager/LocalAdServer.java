package com.jalnoren.plugin.admanager;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalnoren.utils.UrlUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/**
 * The app's ad server for tests, on this machine: answers each path with the JSON set for it and
 * keeps the form fields of every request. UrlUtil points the app at it.
 */
public class LocalAdServer {

    public final Map<String, String> answers = new ConcurrentHashMap<>();
    /** Requests in arrival order: path, then the decoded form fields. */
    public final List<Map.Entry<String, Map<String, String>>> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public LocalAdServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> fields = new ConcurrentHashMap<>();
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    fields.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
                }
            }
            requests.add(Map.entry(path, fields));
            String answer = answers.get(path);
            byte[] bytes = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        UrlUtil.baseOverride = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        UrlUtil.baseOverride = null;
        server.stop(0);
    }

    /** Fields of the first request to a path ending with the given text, or null. */
    public Map<String, String> request(String pathEnd) {
        for (Map.Entry<String, Map<String, String>> request : requests) {
            if (request.getKey().endsWith(pathEnd)) {
                return request.getValue();
            }
        }
        return null;
    }

    /**
     * Runs the main looper until the condition holds (answers arrive on it), at most 5 s of real
     * time (Instant: Robolectric stands in for System's clock and Thread.sleep).
     */
    public static boolean await(BooleanSupplier condition) {
        Instant end = Instant.now().plusSeconds(5);
        while (Instant.now().isBefore(end)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            LockSupport.parkNanos(10_000_000L);
        }
        return false;
    }
}
