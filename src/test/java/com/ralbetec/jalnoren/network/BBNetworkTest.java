package com.ralbetec.jalnoren.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralbetec.jalnoren.network.bean.ErrorEntity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

@RunWith(RobolectricTestRunner.class)
public class BBNetworkTest {
    interface Service {
        @Headers("dynamic-header:some.HeaderClass")
        @GET
        Observable<BaseResponse<Map<String, String>>> get(@Url String url);
    }

    private HttpServer server;
    private final List<String> dynamicHeaders = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/ok", 200, "{\"code\":\"0\",\"data\":{\"domain\":\"eu\"}}");
        answer("/redirect", 200, "{\"code\":\"RedirectDomain\",\"msg\":\"moved\",\"data\":{\"domain\":\"us\"}}");
        answer("/login", 200, "{\"code\":\"Login\",\"msg\":\"log in again\",\"message\":\"expired\"}");
        answer("/broken", 500, "oops");
        answer("/garbage", 200, "not json");
        server.start();
        BBNetwork.setHostOverride("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        BBNetwork.setHostOverride(null);
        server.stop(0);
    }

    private void answer(String path, int status, String body) {
        server.createContext(path, exchange -> {
            dynamicHeaders.add(exchange.getRequestHeaders().getFirst("dynamic-header"));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    /** Calls the named host's path (sent to the local server) and returns "data:..." or the error. */
    private String call(String path) {
        StringBuilder result = new StringBuilder();
        BBNetwork.getInstance().create(Service.class).get("https://account.example.com" + path)
                .blockingSubscribe(new BaseObserver<Map<String, String>>() {
                    @Override
                    public void onData(BaseResponse<Map<String, String>> response) {
                        result.append("data:").append(response.getData().get("domain"));
                    }

                    @Override
                    public void onError(ErrorEntity e) {
                        result.append(e.errType).append('|').append(e.errMsg).append('|').append(e.message);
                    }

                    @Override
                    public void onAfter() {
                        result.append(";after");
                    }
                });
        return result.toString();
    }

    @Test
    public void repliesMapToDataOrErrors() {
        assertEquals("data:eu;after", call("/ok"));
        // A failed reply carries its data as JSON in message (a redirect's domain).
        assertEquals("RedirectDomain|moved|{\"domain\":\"us\"};after", call("/redirect"));
        assertEquals("Login|log in again|expired;after", call("/login"));
        assertEquals("HTTP_500|null|HTTP 500 Internal Server Error;after", call("/broken"));
        assertEquals("PARSE|null|", call("/garbage").substring(0, 11));
        // The dynamic-header marker never leaves the app.
        assertNull(dynamicHeaders.get(0));
    }

    @Test
    public void lostConnectionIsNetworkError() {
        server.stop(0);
        assertEquals("1000|null|", call("/ok").substring(0, 10));
    }
}
