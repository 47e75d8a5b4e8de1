package com.jalnoren.plugin.admanager.dl;

import com.jalnoren.bean.AdConfigBean;
import com.jalnoren.plugin.admanager.bean.IpBean;
import com.jalnoren.plugin.admanager.bean.OpenTypeBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 广告与IP获取封装类
 */
public interface AdManagerService {

    /**
     * @param url 网络地址
     */
    @POST
    Call<String> postUrl(@Url String url);

    /**
     * @param url     地址
     * @param ad_type 参数
     */
    @FormUrlEncoded
    @POST
    Call<String> postAdType(@Url String url, @Field("ad_type") String ad_type);

    /**
     * 请求广告配置
     *
     * @param urlConfigAdv 请求的func
     */
    @FormUrlEncoded
    @POST
    Call<AdConfigBean> fetchAdConfig(@Url String urlConfigAdv,
                                     @Field("app_key") String app_key,
                                     @Field("country") String country,
                                     @Field("version") String version,
                                     @Field("platform") String platform,
                                     @Field("age_time") long age_time);


    /**
     * 获取开屏方式
     */
    @FormUrlEncoded
    @POST
    Call<OpenTypeBean> fetchOpenType(@Url String url,
                                     @Field("platform") String platform,
                                     @Field("channel") String channel,
                                     @Field("app_key") String app_key,
                                     @Field("lang") String lang,
                                     @Field("manufacturer") String manufacturer,
                                     @Field(value = "versioncode") String versionCode);

    /**
     * 获取IP
     */
    @POST
    Call<IpBean> fetchIp(@Url String url);

    /**
     * @param urlPlatformAd 地址
     * @param ad_type       参数
     */
    @FormUrlEncoded
    @POST
    Call<String> postAdTypeReport(@Url String urlPlatformAd, @Field("ad_type") String ad_type);

    /**
     * 获取广告配置
     *
     * @param urlConfigAdv          地址
     * @param appPlatForm           参数
     * @param appAppkey             参数
     * @param appVersion            参数
     * @param appChannel            参数
     * @param appLangeuage          参数
     * @param appCustomerBrand      参数
     * @return 请求结果
     */
    @FormUrlEncoded
    @POST()
    Call<AdConfigBean> fetchChannelAdConfig(@Url String urlConfigAdv, @Field("platform") String appPlatForm, @Field("app_key") String appAppkey, @Field("version") String appVersion
            , @Field("channel") String appChannel, @Field("lang") String appLangeuage, @Field("manufacturer") String appCustomerBrand);

}
