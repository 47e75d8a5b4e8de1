/*
 * Holds one lazily created Retrofit service for fetching the recommended-app list and builds the
 * address it should call. getApiService creates the service from the shared ApiManager on first
 * use and returns that same object afterwards. getAccompanyAppUrl chooses the beta or production
 * address from the app's debug flag, and swaps the host when a server override is set. The
 * returned address is meant for the @Url parameter of fetchRecommendApp.
 */
package com.jalnoren.plugin.magicview.littlefriends.recommendapp.api;

import com.jalnoren.app.App;
import com.jalnoren.utils.UrlUtil;
import com.jalnoren.utils.downloadutils.ApiManager;

/**
 * 小朋友中拉取推荐应用列表的 api 管理类
 */
public class MagicViewRecommendAppApiManage {

    /**
     * Stays null until the first getApiService call, then holds the one service returned to every
     * caller.
     */
    private static MagicViewRecommendAppApiService apiService;

    /**
     * 获取 api service
     *
     * @return api service
     */
    public static MagicViewRecommendAppApiService getApiService() {
        // The outer check skips locking once the service exists; the inner check stops two threads
        // that both saw null from each creating a service.
        if (apiService == null) {
            synchronized (MagicViewRecommendAppApiManage.class) {
                if (apiService == null) {
                    apiService = ApiManager.get().create(MagicViewRecommendAppApiService.class);
                }
            }
        }
        return apiService;
    }

    /**
     * 小朋友中拉取推荐应用列表的地址
     *
     * @return 小朋友中拉取推荐应用列表的地址
     */
    public static String getAccompanyAppUrl() {
        String url;
        // The debug flag is read on each call, so the choice follows the current app state rather
        // than being cached.
        if (App.get().debug) {
            url = "http://app-zh.beta.recommend.example/api.php/v4/get_accompany_app";
        } else {
            url = "http://app-zh.recommend.example/api.php/v4/get_accompany_app";
        }
        // The server setting (UrlUtil.baseOverride, e.g. a local server in tests) replaces the host.
        return UrlUtil.baseOverride == null ? url : url.replaceFirst("^https?://[^/]+/", UrlUtil.getURL4JalnorenData());
    }

}
