/*
 * Declares the Retrofit update check: a form-encoded POST carrying platform, app key, version and
 * channel, whose reply is parsed as a BaseNetBean wrapping UpdateDataBean.
 */
package com.jalnoren.plugin.googleupdate.dl

import com.jalnoren.bean.BaseNetBean
import com.jalnoren.plugin.googleupdate.bean.UpdateDataBean

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface BBUpdateService {

    /**
     * The endpoint comes from the url argument at call time, not from the annotation.
     */
    @FormUrlEncoded
    @POST
    fun checkUpdate(
        @Url url: String,
        @Field("platform") platform: String,
        @Field("app_key") appKey: String,
        @Field("version") version: String,
        @Field("channel") channel: String
    ): Call<BaseNetBean<UpdateDataBean>>

}
