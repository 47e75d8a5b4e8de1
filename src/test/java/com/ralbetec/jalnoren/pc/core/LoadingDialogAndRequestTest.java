package com.ralbetec.jalnoren.pc.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.pc.core.network.BaseObserver;
import com.ralbetec.jalnoren.pc.core.network.RequestInfo;
import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter;
import com.ralbetec.jalnoren.pc.core.widget.LoadingDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogAndRequestTest {

    @Test
    public void loadingDialogShowsItsMessageAndStaysOnOutsideTaps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog withText = new LoadingDialog(activity, "提交中");
        withText.show();
        TextView tv = withText.findViewById(R.id.tv);
        assertEquals(View.VISIBLE, tv.getVisibility());
        assertEquals("提交中", tv.getText().toString());
        assertFalse(shadowOf(withText).isCancelableOnTouchOutside());
        LoadingDialog plain = new LoadingDialog(activity);
        plain.show();
        assertEquals(View.GONE, plain.findViewById(R.id.tv).getVisibility());
    }

    @Test
    public void jsonPostDeliversTheDataOrTheServersMessage() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> contentTypes = new ArrayList<>();
        List<String> bodies = new ArrayList<>();
        server.createContext("/pc", exchange -> {
            contentTypes.add(exchange.getRequestHeaders().getFirst("Content-Type"));
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            bodies.add(body);
            byte[] answer = (body.contains("bad")
                    ? "{\"resultCode\":\"1\",\"resultMessage\":\"no such user\",\"data\":\"\"}"
                    : "{\"resultCode\":\"0\",\"resultMessage\":\"\",\"data\":{\"name\":\"kid\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        BBNetwork.setHostOverride("http://127.0.0.1:" + server.getAddress().getPort());
        try {
            BasePresenter<Object> presenter = new BasePresenter<Object>(this) { };
            List<Object> results = new ArrayList<>();
            BaseObserver<Map<String, String>> observer = new BaseObserver<Map<String, String>>() {
                @Override public void onNext(Map<String, String> data) { results.add(data.get("name")); }
                @Override public void onError(Throwable e) { results.add("error: " + e.getMessage()); }
            };
            java.lang.reflect.Type type = new TypeToken<Map<String, String>>() { }.getType();
            presenter.post("https://pc.company.example/pc", "{\"user\":\"good\"}", new RequestInfo<>(type, observer));
            waitFor(results, 1);
            presenter.post("https://pc.company.example/pc", "{\"user\":\"bad\"}", new RequestInfo<>(type, observer));
            waitFor(results, 2);
            assertEquals(List.of("kid", "error: no such user"), results);
            assertEquals("{\"user\":\"good\"}", bodies.get(0));
            assertTrue(contentTypes.get(0).startsWith("application/json"));
        } finally {
            BBNetwork.setHostOverride(null);
            server.stop(0);
        }
    }

    private static void waitFor(List<Object> results, int count) throws InterruptedException {
        for (int i = 0; i < 500 && results.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
