package com.jalnoren.aiolos.net;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The Aiolos module's HTTP client (okhttp, asynchronous). */
public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public void get(String url, Callback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }

    public void postJson(String url, String json, Callback callback) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
        client.newCall(request).enqueue(callback);
    }
}
