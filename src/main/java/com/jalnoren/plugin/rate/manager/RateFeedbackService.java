package com.jalnoren.plugin.rate.manager;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/** The feedback endpoint of the rate dialog. */
public interface RateFeedbackService {

    @FormUrlEncoded
    @POST
    Call<String> postFeedback(@Url String url, @Field("app_key") String appKey, @Field("version") String version,
                              @Field("content") String content, @Field("extra") String extra,
                              @Field("icon") String icon);
}
