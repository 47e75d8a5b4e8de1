package com.jalnoren.plugin.babybusad.dl;

import com.jalnoren.plugin.babybusad.bean.ADListingBean;
import com.jalnoren.plugin.babybusad.bean.AdBannerBean;
import com.jalnoren.plugin.babybusad.bean.AdInfixBean;
import com.jalnoren.plugin.babybusad.bean.AdShutdownBean;
import com.jalnoren.plugin.babybusad.bean.AdStartupBean;
import com.jalnoren.plugin.babybusad.bean.AddLogBean;
import com.jalnoren.plugin.babybusad.bean.IsLogBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ADService {

    /**
     * 查询是否需要上传采集数据
     *
     * @param url
     * @return
     */
    @GET
    Call<IsLogBean> getIsLog(@Url String url);

    /**
     * 添加采集数据接口
     *
     * @param url
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST
    Call<AddLogBean> postAddLog(@Url String url, @Field("data") String data);

    /**
     * 获取广告列表
     *
     * @param url
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST
    Call<ADListingBean> postADList(@Url String url, @Field("data") String data);

    /**
     * 获取Banner广告内容
     *
     * @param url
     * @param dataId
     * @return
     */
    @FormUrlEncoded
    @POST
    Call<AdBannerBean> postAdBanner(@Url String url, @Field("data_id") String dataId);

    /**
     * 获取开机广告内容
     *
     * @param url
     * @param dataId
     * @return
     */
    @FormUrlEncoded
    @POST
    Call<AdStartupBean> postAdStartup(@Url String url, @Field("data_id") String dataId);

    /**
     * 获取关机广告内容
     *
     * @param url
     * @param dataId
     * @return
     */
    @FormUrlEncoded
    @POST
    Call<AdShutdownBean> postAdShutdown(@Url String url, @Field("data_id") String dataId);

    /**
     * 获取插播广告内容
     *
     * @param url
     * @param dataId
     * @return
     */
    @FormUrlEncoded
    @POST
    Call<AdInfixBean> postAdInfix(@Url String url, @Field("data_id") String dataId);

}
