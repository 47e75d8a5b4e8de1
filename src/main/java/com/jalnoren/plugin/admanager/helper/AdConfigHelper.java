/*
 * Fetches the ad configuration from a remote endpoint and hands its groups to an
 * IAdConfigCallback, and also supplies fallback configurations read from shared preferences or
 * chosen by build channel. requestAdConfig stores the callback in a field, because the private
 * dispatch methods read it from there, and then enqueues an asynchronous request. On success only
 * the first map in the response data is read, and fixed string keys pick the banner,
 * single-dispatch, merge, cache, update and load lists, which are delivered in that order. The
 * single instance is reached through getInstance.
 */
package com.jalnoren.plugin.admanager.helper;

import com.jalnoren.app.App;
import com.jalnoren.bean.AdConfigBean;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.channel.ChannelUtil;
import com.jalnoren.plugin.admanager.dl.AdManagerManager;
import com.jalnoren.plugin.admanager.interfaces.IAdConfigCallback;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.SpUtil;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.UrlUtil;
import com.jalnoren.utils.downloadutils.BBCallback;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Describe:操作广告相关限制配置
 */
@SuppressWarnings("unused")
public class AdConfigHelper {

    /**
     * 广告配置请求的回调
     */
    private IAdConfigCallback adConfigCallback;

    /**
     * 获取缓存的广告配置
     */
    public static AdConfigItemBean getCachedAdConfigItem() {
        // Each value falls back to a default when the preference is absent: ads type "0", format
        // "5", and an empty id and user id.
        String adsType = SpUtil.getString("SU_AT", "0");
        String adFormat = SpUtil.getString("SU_AF", "5");
        String adId = SpUtil.getString("SU_AI", "");
        String userId = SpUtil.getString("SU_UI", "");
        return new AdConfigItemBean(adsType, adFormat, adId, userId);
    }

    private AdConfigHelper() {
    }

    /**
     * The nested holder class is initialised only on the first call here, and the JVM makes that
     * class initialisation thread-safe.
     */
    public static AdConfigHelper getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private final static AdConfigHelper instance = new AdConfigHelper();
    }

    /**
     * 渠道特制广告配置
     */
    public static AdConfigItemBean getChannelAdConfigItem() {
        // The checks run in order and the first match wins, so a build that passes more than one
        // check gets the earlier branch's pair.
        if (ApkUtil.isLY()) {
            return new AdConfigItemBean("2", "5");
        } else if (ChannelUtil.isOppo()) {
            return new AdConfigItemBean("11", "5");
        } else if (ChannelUtil.isVivo()) {
            // Only the Vivo branch depends on a second flag; isCombinedTransport picks between the
            // two advertiser types.
            return ApkUtil.isCombinedTransport()
                    ? new AdConfigItemBean("14", "5")
                    : new AdConfigItemBean("2", "5");
        } else if (ChannelUtil.isHuawei4SDK()) {
            return new AdConfigItemBean("0", "7");
        } else if (ApkUtil.isInternationalApp()) {
            return new AdConfigItemBean("8", "7");
        } else {
            // Used when no channel or app check above matches.
            return new AdConfigItemBean("2", "5");
        }
    }

    /**
     * 请求限制配置
     */
    public void requestAdConfig(IAdConfigCallback callback) {
        // dispatchAdItemList and dispatchBannerList read this field rather than the parameter, so
        // it has to be set before the request is enqueued.
        this.adConfigCallback = callback;
        String url = UrlUtil.getAdConfigUrl();
        String params1 = "2";
        String params2 = App.get().packName;
        String params3 = App.get().channel;
        String params4 = App.get().versionCode + "";
        String params5 = UIUtil.getLanguageInt() + "";
        String params6 = UIUtil.getDeviceManufacturer();
        BBLogUtil.ad("request ad config");
        // The arguments go in the order type "2", package, version code, channel, language,
        // manufacturer, and the service method's parameter order decides how each one is sent.
        AdManagerManager.getService().fetchChannelAdConfig(url, params1, params2, params4, params3, params5, params6)
                .enqueue(new BBCallback<AdConfigBean>() {
                    @Override
                    protected void onFail(String errorMsg) {
                        BBLogUtil.d("requestAdConfig onFail = " + errorMsg);
                        callback.onFail("request ad fail");
                    }

                    @Override
                    protected void onSuccess(Call<AdConfigBean> call, Response<AdConfigBean> response) {
                        BBLogUtil.d("requestAdConfig onSuccess");
                        AdConfigBean adConfigBean = response.body();
                        // Only status "1" counts as success; any other status, including null,
                        // goes to onFail because the literal is the receiver of equals.
                        if ("1".equals(adConfigBean.getStatus())) {
                            BBLogUtil.ad(new Gson().toJson(adConfigBean, AdConfigBean.class));
                            // Null or empty data ends here with a single onFail and no other
                            // callbacks.
                            if (adConfigBean.getData() == null || adConfigBean.getData().isEmpty()) {
                                callback.onFail("response data empty");
                                return;
                            }
                            //banner
                            List<AdConfigItemBean> banner = adConfigBean.getData().get(0).get("17");
                            // A missing banner list reports onFail but does not return, so the
                            // callback can get onFail followed by onRefresh, onMerge, onCache,
                            // onUpdate and onLoad.
                            if (banner != null && !banner.isEmpty()) {
                                dispatchBannerList(banner);
                            } else {
                                callback.onFail("response banner data empty");
                            }
                            //单个分发
                            dispatchAdItemList(adConfigBean.getData().get(0).get("1"));
                            //联合
                            callback.onMerge(adConfigBean.getData().get(0).get("30"), adConfigBean.getData().get(0).get("31"));
                            //缓存
                            callback.onCache(adConfigBean.getData().get(0).get("21"));
                            //刷新
                            callback.onUpdate(adConfigBean.getData().get(0).get("27"));
                            //加载
                            callback.onLoad(adConfigBean.getData().get(0).get("2"));
                        } else {
                            callback.onFail("response code error");
                        }
                    }
                });
    }

    /**
     * 单个类型分发的
     */
    private void dispatchAdItemList(List<AdConfigItemBean> configList) {
        // Forwards the list to onRefresh; it is null when the response has no entry under that
        // key.
        adConfigCallback.onRefresh(configList);
    }

    /**
     * banner分发的
     */
    private void dispatchBannerList(List<AdConfigItemBean> configList) {
        // The caller passes only a non-empty banner list, which is forwarded to onSuccess.
        adConfigCallback.onSuccess(configList);
    }
}
