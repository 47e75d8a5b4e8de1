package com.jalnoren.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalnoren.utils.downloadutils.ApiManager;
import com.jalnoren.utils.downloadutils.BBCallback;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Url;

@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {
    interface Service {
        @GET
        Call<String> text(@Url String url);

        @GET
        Call<Bean> bean(@Url String url);
    }

    static class Bean {
        String status;
    }

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/plain", 200, "status=1");
        answer("/json", 200, "{\"status\":\"1\"}");
        answer("/broken", 500, "oops");
        server.start();
        UrlUtil.baseOverride = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        UrlUtil.baseOverride = null;
        server.stop(0);
    }

    private void answer(String path, int status, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    /** Enqueues the call and returns "ok:<body>" or "fail:<message>" once the callback has run. */
    private <T> String run(Call<T> call) throws InterruptedException {
        StringBuffer result = new StringBuffer();
        call.enqueue(new BBCallback<T>() {
            @Override
            protected void onSuccess(Call<T> c, Response<T> response) {
                T body = response.body();
                result.append("ok:" + (body instanceof Bean ? ((Bean) body).status : body));
            }

            @Override
            protected void onFail(String errorMsg) {
                result.append("fail:" + errorMsg);
            }
        });
        for (int i = 0; i < 250 && result.length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result.toString();
    }

    @Test
    public void stringInstanceHandsTextOverAndErrorsGoToOnFail() throws Exception {
        Service service = ApiManager.getStringInstance().create(Service.class);
        String base = UrlUtil.getURL4JalnorenData();
        assertEquals("ok:status=1", run(service.text(base + "plain")));
        assertEquals("fail:HTTP 500 Internal Server Error", run(service.text(base + "broken")));
    }

    @Test
    public void gsonInstanceParsesBeansAndRefusedConnectionsFail() throws Exception {
        Retrofit retrofit = ApiManager.get();
        Service service = retrofit.create(Service.class);
        assertEquals("ok:1", run(service.bean(UrlUtil.getURL4JalnorenManager() + "json")));
        String refused = run(service.bean("http://127.0.0.1:1/json"));
        assertEquals("fail:", refused.substring(0, 5));
    }
}
