package com.jalnoren.dl;

import com.jalnoren.utils.downloadutils.ApiManager;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** Retrofit services that take plain-text answers. */
public class BaseManager {
    private static StringService stringService;

    /** Calls to third-party tracking URLs. */
    public interface StringService {
        @GET
        Call<String> getMiaozhenAnalytics(@Url String url);
    }

    public static synchronized StringService getStringInstance() {
        if (stringService == null) {
            stringService = ApiManager.getStringInstance().create(StringService.class);
        }
        return stringService;
    }
}
