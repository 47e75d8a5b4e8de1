/*
 * Retrofit declaration of the ad data request. It sends a form-encoded POST to a URL chosen by the
 * caller, with an ad_type field, and returns the raw response body as a String.
 */
package com.jalnoren.plugin.babybusinterstitial.dl

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface BBInterstitialService {
    /**
     * 请求广告数据
     * @param url 请求url
     * @param adType 广告类型
     */
    @FormUrlEncoded
    @POST
    fun fetchAdData(
            @Url url: String, @Field("ad_type") adType: String
    ): Call<String>
}
