package com.jalnoren.utils.downloadutils;

import android.os.Handler;
import android.os.Looper;

import com.jalnoren.utils.UrlUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit instances: get() parses JSON with Gson, getStringInstance() also hands
 * String bodies over as they are. Services pass full URLs (@Url), so the base URL only fills
 * Retrofit's requirement; it follows UrlUtil's server setting.
 */
public class ApiManager {
    /** Answers come on the main thread, as Retrofit gives them on Android (also under Robolectric). */
    private static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);
    private static Retrofit gsonInstance;
    private static Retrofit stringInstance;
    private static OkHttpClient client;

    public static synchronized Retrofit get() {
        if (gsonInstance == null) {
            gsonInstance = new Retrofit.Builder()
                    .baseUrl(UrlUtil.getURL4JalnorenData())
                    .client(client())
                    .callbackExecutor(MAIN)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return gsonInstance;
    }

    public static synchronized Retrofit getStringInstance() {
        if (stringInstance == null) {
            stringInstance = new Retrofit.Builder()
                    .baseUrl(UrlUtil.getURL4JalnorenData())
                    .client(client())
                    .callbackExecutor(MAIN)
                    .addConverterFactory(new StringConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return stringInstance;
    }

    private static OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /** Reads and writes String bodies as plain text; other types go to the next converter. */
    private static class StringConverterFactory extends Converter.Factory {
        private static final MediaType TEXT = MediaType.parse("text/plain; charset=UTF-8");

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type != String.class) {
                return null;
            }
            return (Converter<ResponseBody, String>) ResponseBody::string;
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            if (type != String.class) {
                return null;
            }
            return (Converter<String, RequestBody>) value -> RequestBody.create(TEXT, value);
        }
    }
}
