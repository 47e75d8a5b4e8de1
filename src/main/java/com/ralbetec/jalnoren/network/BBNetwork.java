package com.ralbetec.jalnoren.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit: RxJava 2 calls, String or Gson bodies. Services name absolute urls; a host
 * override (setHostOverride, or the system property "bb.network.host") sends every request to
 * that scheme, host and port instead, e.g. a local server in tests.
 */
public class BBNetwork {
    public static final String HOST_PROPERTY = "bb.network.host";
    /** Services' header naming the header class that signs the request; it is not sent on. */
    static final String DYNAMIC_HEADER = "dynamic-header";
    private static volatile BBNetwork instance;
    private static volatile String hostOverride;
    private static final Map<String, DynamicHeader> DYNAMIC_HEADERS = new ConcurrentHashMap<>();
    private final Retrofit retrofit;

    private BBNetwork() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(rewrite(chain.request())))
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(client)
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static BBNetwork getInstance() {
        if (instance == null) {
            synchronized (BBNetwork.class) {
                if (instance == null) {
                    instance = new BBNetwork();
                }
            }
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /** Points every request at this base ("http://127.0.0.1:8080"); null restores the named hosts. */
    public static void setHostOverride(String baseUrl) {
        hostOverride = baseUrl;
    }

    private static Request rewrite(Request request) {
        Request.Builder builder = request.newBuilder().removeHeader(DYNAMIC_HEADER);
        DynamicHeader dynamicHeader = dynamicHeader(request.header(DYNAMIC_HEADER));
        if (dynamicHeader != null) {
            Map<String, String> headers = new LinkedHashMap<>();
            dynamicHeader.addHeaders(headers);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        String override = hostOverride != null ? hostOverride : System.getProperty(HOST_PROPERTY);
        HttpUrl base = override == null ? null : HttpUrl.parse(override);
        if (base != null) {
            builder.url(request.url().newBuilder()
                    .scheme(base.scheme()).host(base.host()).port(base.port()).build());
        }
        return builder.build();
    }

    /** The header class a service names ("dynamic-header:<class>"), or null when there is none. */
    private static DynamicHeader dynamicHeader(String className) {
        if (className == null) {
            return null;
        }
        DynamicHeader header = DYNAMIC_HEADERS.get(className);
        if (header == null) {
            try {
                header = (DynamicHeader) Class.forName(className).getDeclaredConstructor().newInstance();
                DYNAMIC_HEADERS.put(className, header);
            } catch (ReflectiveOperationException | ClassCastException e) {
                return null;
            }
        }
        return header;
    }

    /** A class named by a service's dynamic-header: adds its headers to each request. */
    public interface DynamicHeader {
        void addHeaders(Map<String, String> headers);
    }

    /** Reads a String reply as its raw text (Gson would want a JSON string literal). */
    private static class StringConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                                Retrofit retrofit) {
            if (type != String.class) {
                return null;
            }
            return (Converter<ResponseBody, String>) body -> {
                try {
                    return body.string();
                } finally {
                    body.close();
                }
            };
        }
    }
}
