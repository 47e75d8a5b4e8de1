package com.jalnoren.plugin.magicview.littlefriends.recommendapp.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * 小朋友中拉取推荐应用列表的 api
 */
public interface MagicViewRecommendAppApiService {

    /**
     * 获取推荐的应用
     *
     * @param body 请求地址
     * @return 推荐的应用
     */
    @GET
    Call<MagicViewRecommendAppResponseBean> fetchRecommendApp(@Url String body);

}
