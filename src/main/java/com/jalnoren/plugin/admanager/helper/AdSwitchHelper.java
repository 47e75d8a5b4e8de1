/*
 * Requests the remote on/off switch settings, flattens the five groups of the response (direct
 * ads, self media, third-party ads, pay and incentive video) into string maps keyed by preference
 * names, stores them all in shared preferences and reports every entry as an analytics event.
 * requestAdSwitch enqueues the call, and on success handleSwitchData runs before
 * callback.onSuccess, so the preferences are already written when the caller is notified. When the
 * status is not "1" or the data is missing, nothing is stored, yet onSuccess still fires. The
 * single instance is reached through getInstance.
 */
package com.jalnoren.plugin.admanager.helper;

import com.jalnoren.app.App;
import com.jalnoren.app.ExtendC;
import com.jalnoren.plugin.admanager.bean.OpenTypeBean;
import com.jalnoren.plugin.admanager.dl.AdManagerManager;
import com.jalnoren.plugin.admanager.interfaces.ISwitchCallback;
import com.jalnoren.umeng.UmengAnalytics;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.SpUtil;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.UrlUtil;
import com.jalnoren.utils.downloadutils.BBCallback;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Describe:开关相关辅助类
 */
public class AdSwitchHelper {

    private AdSwitchHelper() {
    }

    public static AdSwitchHelper getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static final AdSwitchHelper instance = new AdSwitchHelper();
    }

    public void requestAdSwitch(ISwitchCallback callback) {
        String url = UrlUtil.getAdSwitchUrl();
        String channel = App.get().channel;
        String packName = App.get().packName;
        String language = UIUtil.getLanguageInt() + "";
        String manufacturer = UIUtil.getDeviceManufacturer();
        String versionCode = App.get().versionCode + "";
        // This pipe-joined string is only logged; the request below recomputes each value and
        // passes them as separate arguments.
        String requestOpenTypeData = "2" + "|" + channel + "|" + packName + "|" + language + "|" + manufacturer + "|" + versionCode;
        BBLogUtil.e("requestOpenType data = " + requestOpenTypeData);

        BBLogUtil.ad("request ad switch");
        // The arguments go in the order type "2", channel, package, language, manufacturer,
        // version code.
        AdManagerManager.getService().fetchOpenType(url, "2", App.get().channel, App.get().packName, UIUtil.getLanguageInt() + "",
                UIUtil.getDeviceManufacturer(), App.get().versionCode + "").enqueue(new BBCallback<OpenTypeBean>() {
            @Override
            public void onFail(String errorMsg) {
                BBLogUtil.ad("request ad switch fail");
                callback.onFail("request ad switch fail");
            }

            @Override
            public void onSuccess(Call<OpenTypeBean> call, Response<OpenTypeBean> response) {
                BBLogUtil.ad("request ad switch success");
                // Runs synchronously before onSuccess, so callers can read the stored switches as
                // soon as they are notified.
                handleSwitchData(response.body());
                callback.onSuccess();
            }
        });

    }

    private void handleSwitchData(OpenTypeBean bean) {
        // A null status fails this check without throwing, because the literal is the receiver of
        // equals.
        if ("1".equals(bean.getStatus())) {
            BBLogUtil.ad(new Gson().toJson(bean, OpenTypeBean.class));
            OpenTypeBean.DataBean data = bean.getData();
            // With no data the method returns before any map is built or stored, so earlier stored
            // switches stay unchanged.
            if (data == null)
                return;
            OpenTypeBean.DataBean.AdBean adBean = data.getAd();//直客
            OpenTypeBean.DataBean.MediaBean mediaBean = data.getMedia();//自媒体
            OpenTypeBean.DataBean.ThirdAdBean thirdAdBean = data.getThirdAd();//第三方广告
            OpenTypeBean.DataBean.PayBean payBean = data.getPay();//支付
            OpenTypeBean.DataBean.InspireBean inspireBean = data.getInspire();//激励视频
            //解析每个bean的内容
            Map<String, String> adBeanMap = buildAdSwitchMap(adBean);
            // Each builder returns a new HashMap holding only its own group's keys.
            Map<String, String> mediaBeanMap = buildMediaSwitchMap(mediaBean);
            Map<String, String> thirdAdBeanMap = buildThirdAdSwitchMap(thirdAdBean);
            Map<String, String> payBeanMap = buildPaySwitchMap(payBean);
            Map<String, String> inspireBeanMap = buildInspireSwitchMap(inspireBean);
            //打点上报
            reportSwitchMap("直客", adBeanMap);
            //所有开关合并存储
            adBeanMap.putAll(mediaBeanMap);
            // The direct-ad group was reported before this merge because adBeanMap is reused as
            // the combined map; reporting it afterwards would send every group's entries under the
            // direct-ad label. The putAll calls run in this order, so if a key appeared in more
            // than one group, the later group's value would be kept.
            adBeanMap.putAll(thirdAdBeanMap);
            adBeanMap.putAll(payBeanMap);
            adBeanMap.putAll(inspireBeanMap);
            // Every switch is written in a single call, including entries whose getter returned
            // null.
            SpUtil.putStringMap(adBeanMap);
            //打点上报
            reportSwitchMap("自媒体", mediaBeanMap);
            reportSwitchMap("第三方广告", thirdAdBeanMap);
            reportSwitchMap("支付", payBeanMap);
            reportSwitchMap("激励视频", inspireBeanMap);
        }
    }

    /**
     * 参数打点
     */
    private void reportSwitchMap(String about, Map<String, String> map) {
        // Sends one event per entry with the value formatted as key_value; for example, an entry
        // inspire_state with value "1" is sent as "inspire_state_1".
        for (Map.Entry<String, String> entry : map.entrySet()) {
            UmengAnalytics.get().sendEventWithMap("D56965EB25FC413890D66E3A2FFDC85D", about, entry.getKey() + "_" + entry.getValue());
        }
    }

    /**
     * 直客开关
     */
    private Map<String, String> buildAdSwitchMap(OpenTypeBean.DataBean.AdBean adBean) {
        Map<String, String> adBeanMap = new HashMap<>();
        adBeanMap.put("ad_banner", adBean.getBanner());//banner开关
        adBeanMap.put("ad_startup_state", adBean.getStartUp());//启动
        adBeanMap.put("ad_infix_state", adBean.getInfix());//贴片
        adBeanMap.put("ad_parent_banner_state", adBean.getParentBanner());//家长中心
        adBeanMap.put("ad_paster_state", adBean.getPaster());//暂停
        adBeanMap.put("ad_rest_state", adBean.getRest());//休息
        adBeanMap.put("ad_unlock_state", adBean.getUnlock());//解锁
        adBeanMap.put("ad_custom_state", adBean.getCustom());//自定义开关
        adBeanMap.put("ad_shutdown_state", adBean.getShutDown());//关闭开关
        adBeanMap.put("parent_entry_state", adBean.getParentEntryState());//家长模块自定义入口开关
        // This value is read directly from the welcomeInsertState field rather than through a
        // getter like the other entries.
        adBeanMap.put("welcome_insert_state", adBean.welcomeInsertState);//欢迎页插图开关
        return adBeanMap;
    }

    /**
     * 自媒体开关
     */
    private Map<String, String> buildMediaSwitchMap(OpenTypeBean.DataBean.MediaBean mediaBean) {
        Map<String, String> mediaBeanMap = new HashMap<>();
        mediaBeanMap.put("banner", mediaBean.getBanner());//banner开关
        mediaBeanMap.put("startup_state", mediaBean.getStartUp());//启动
        mediaBeanMap.put("shutdown_state", mediaBean.getShutDown());//关闭
        mediaBeanMap.put("infix_state", mediaBean.getInfix());//贴片
        mediaBeanMap.put("welcome_re_state", mediaBean.getWelcomeRe());//欢迎页推荐
        mediaBeanMap.put("game_re_state", mediaBean.getGameRe());//游戏推荐
        mediaBeanMap.put("push_state", mediaBean.getPush());//推送
        mediaBeanMap.put("box_state", mediaBean.getBox());//百宝箱
        mediaBeanMap.put("introduction_state", mediaBean.getIntroduction());//简介
        mediaBeanMap.put("natural_state", mediaBean.getNatural());//自然
        mediaBeanMap.put("mv_re_state", mediaBean.getMvRe());//MV推荐
        mediaBeanMap.put("download_state", mediaBean.getDonwloadType());//下载方式
        mediaBeanMap.put("pay4ad_state", mediaBean.getPay4Ad());//免看广告
        mediaBeanMap.put("ad_wall_state", mediaBean.getAdWallState());//应用墙
        mediaBeanMap.put("box_style", mediaBean.getBoxStyle());//百宝箱生效方式
        mediaBeanMap.put("rest_story_state", mediaBean.getStoryState());//休息听故事
        mediaBeanMap.put("rest_app_state", mediaBean.getAppState());//休息看动画
        // These two keys come from ExtendC constants rather than literals, so the stored
        // preference names depend on those constants.
        mediaBeanMap.put(ExtendC.ExtendMediaSwitchStr.ACCOMPANY_STATE, mediaBean.getAccompanyState());//左右伴音
        mediaBeanMap.put(ExtendC.ExtendMediaSwitchStr.ACTIVITY_INSPIRE_STATE, mediaBean.getActivityInspireState());//活动激励
        return mediaBeanMap;
    }

    /**
     * 第三方广告开关
     */
    private Map<String, String> buildThirdAdSwitchMap(OpenTypeBean.DataBean.ThirdAdBean thirdAdBean) {
        Map<String, String> thirdAdBeanMap = new HashMap<>();
        thirdAdBeanMap.put("thirdad_banner_state", thirdAdBean.getBanner());//banner开关
        thirdAdBeanMap.put("thirdad_startup_state", thirdAdBean.getStartUp());//启动
        thirdAdBeanMap.put("thirdad_network_state", thirdAdBean.getNetWork());//断网
        thirdAdBeanMap.put("thirdad_collect_state", thirdAdBean.getCollectState());//运营统计
        thirdAdBeanMap.put("thirdad_collect_ratio", thirdAdBean.getCollectRatio());//运营统计百分比
        // For the Duer app this entry is always "1", whatever the server sends; other apps store
        // the server's close-banner state.
        thirdAdBeanMap.put("admanager_4", ApkUtil.isDuerosApp() ? "1" : thirdAdBean.getCloseBannerState());//Duer不参与第三方服务商Banner
        return thirdAdBeanMap;
    }

    /**
     * 是否可以支付
     */
    private Map<String, String> buildPaySwitchMap(OpenTypeBean.DataBean.PayBean payBean) {
        Map<String, String> payBeanMap = new HashMap<>();
        // Stored under pay4ad_state2, which is a different key from the media group's
        // pay4ad_state.
        payBeanMap.put("pay4ad_state2", payBean.getVipState());
        // As a side effect of building the map, a VIP state of exactly "1" removes the
        // TAG_SOLD_OUT preference before the merged map is stored; any other value leaves it in
        // place.
        if ("1".equals(payBean.getVipState())) {
            SpUtil.remove("TAG_SOLD_OUT");
        }
        payBeanMap.put("ali_pay_state", payBean.getAliPayState());//支付宝支付
        payBeanMap.put("baidu_pay_state", payBean.getBdPayState());//百度支付
        payBeanMap.put("weixin_pay_state", payBean.getWxPayState());//微信支付
        BBLogUtil.ad(payBean.getVipState() + " == " + payBean.getAliPayState() + " == " + payBean.getBdPayState() + " == " + payBean.getWxPayState());
        return payBeanMap;
    }

    /**
     * 是否可以激励视频
     */
    private Map<String, String> buildInspireSwitchMap(OpenTypeBean.DataBean.InspireBean inspireBean) {
        Map<String, String> inspireBeanMap = new HashMap<>();
        // The incentive group contributes a single entry.
        inspireBeanMap.put("inspire_state", inspireBean.getInspireState());

        BBLogUtil.ad(inspireBean.getInspireState());
        return inspireBeanMap;
    }

}
