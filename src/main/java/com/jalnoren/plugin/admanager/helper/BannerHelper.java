/*
 * Manages banner ads for screens identified by string tags: it filters configurations down to
 * those an installed ad plugin accepts, builds combined B1/B2 configurations, and shows, pauses,
 * resumes, hides and closes banners. bannerItems is a map keyed by tag that is handed to whichever
 * BaseBannerLogic showBanner creates, so the logic and this helper work on the same entries.
 * closeBanner, pauseAllBanners and hideBanner post their work through UIUtil.postTaskSafely, while
 * pauseBanner and resumeBanner act on the calling thread. The public show fields track the start
 * time in seconds and the banner name, which resumeBanner uses to report how long a banner was
 * shown.
 */
package com.jalnoren.plugin.admanager.helper;

import android.text.TextUtils;
import android.view.View;

import com.jalnoren.base.BaseBaseBanner;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.plugin.admanager.logic.banner.BannerItem;
import com.jalnoren.plugin.admanager.logic.banner.BaseBannerLogic;
import com.jalnoren.plugin.admanager.logic.banner.DomesticBannerLogic;
import com.jalnoren.plugin.admanager.logic.banner.InternationalBannerLogic;
import com.jalnoren.plugin.admanager.util.UmAdUtil;
import com.jalnoren.plugins.interfaces.IBanner;
import com.jalnoren.plugins.interfaces.IBannerV2;
import com.jalnoren.umeng.UmengAnalytics;
import com.jalnoren.utils.AnalysisStrUitl;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.PluginUtil;
import com.jalnoren.utils.SpUtil;
import com.jalnoren.utils.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:banner初始化辅助类
 */
@SuppressWarnings({"ConstantConditions", "unused"})
public class BannerHelper {

    /**
     * Banner数据
     */
    private Map<String, BannerItem> bannerItems = new HashMap<>();
    /**
     * Banner显示逻辑
     */
    private BaseBannerLogic bannerLogic;

    /**
     * 记录bannerView开始显示的时间（秒）
     */
    public long bannerShowStartTime = -1;

    /**
     * 记录bannerView配置名称
     */
    public String bannerShowName = null;

    /**
     * 记录banner展示次数
     */
    public int bannerShowCount = 0;

    private BannerHelper() {
    }

    public static BannerHelper getInstance() {
        return Holder.instance;
    }

    private static final class Holder {
        private static final BannerHelper instance = new BannerHelper();
    }

    /**
     * banner被展示，存储展示次数和名称
     */
    public void recordBannerShow(String name) {
        // The count is kept in memory from zero for this instance and written as a string each
        // time, so the third call stores "3".
        bannerShowCount++;
        SpUtil.putString("SDK_BANNER_SHOW_TIME", bannerShowCount + "");
        SpUtil.putString("SDK_BANNER_SHOW_NAME", name);
    }

    /**
     * 筛选有对应广告插件的banner配置
     * 传入列表为null则返回null
     */
    public List<AdConfigItemBean> filterValidBanners(List<AdConfigItemBean> adConfigItemBeans) {
        BBLogUtil.ad("检查banner列表开始");
        // A null list gives null, but an empty list gives a new empty list.
        if (adConfigItemBeans == null) {
            BBLogUtil.ad("banner列表为空");
            return null;
        }
        BBLogUtil.ad("banner列表共" + adConfigItemBeans.size() + "个");
        List<AdConfigItemBean> needShowBannerList = new ArrayList<>();
        for (AdConfigItemBean adConfigItemBean : adConfigItemBeans) {
            if (adConfigItemBean == null) {
                continue;
            }
            //获取不同广告商的banner
            String adClass = AdHelper.getAdvertiserName(adConfigItemBean.getAdvertiserType());
            IBanner iBanner = null;
            // Any exception from the lookup or the cast is swallowed and leaves iBanner null, so
            // that config is only logged and skipped.
            try {
                iBanner = (IBanner) PluginUtil.INSTANCE.getPluginWithoutCheck(adClass);
            } catch (Exception e) {
            }
            // A config is kept only when its plugin exists and accepts it, and kept configs stay
            // in input order.
            if (iBanner == null || !iBanner.checkBanner(adConfigItemBean)) {
                BBLogUtil.ad(
                        "有个banner无对应广告：广告商：" + AdHelper.getAdvertiserName(adConfigItemBean.getAdvertiserType()) +
                                "   广告类型：" + AdHelper.getAdFormatName(adConfigItemBean.getAdFormat())
                );
            } else {
                needShowBannerList.add(adConfigItemBean);
            }
        }
        BBLogUtil.ad("检查banner列表结束，可用banner有" + needShowBannerList.size() + "个");
        return needShowBannerList;
    }

    /**
     * 显示一组banner
     *
     * @param adConfigItemBeans banner配置信息
     * @param layoutId          显示在哪
     * @param tag               标记
     */
    public void showBanner(List<AdConfigItemBean> adConfigItemBeans, final int layoutId, final String tag) {
        if (adConfigItemBeans == null || adConfigItemBeans.isEmpty()) {
            BBLogUtil.ad("banner show error:data error");
            UmAdUtil.reportErrorEvent("展示异常(数据异常)");
            return;//没有数据或者没有banner
        }
        // Each call creates a new logic object that replaces the previous one, while bannerItems
        // is reused, so tags added earlier remain visible to the new logic.
        if (ApkUtil.isInternationalApp()) {
            bannerLogic = new InternationalBannerLogic(bannerItems);
        } else {
            bannerLogic = new DomesticBannerLogic(bannerItems);
        }
        bannerLogic.showBanner(adConfigItemBeans, layoutId, tag);
    }

    /**
     * 组合B1、B2两组banner配置
     */
    @SuppressWarnings("all")
    public AdConfigItemBean buildBannerConfig(List<AdConfigItemBean> configItemBeanB1, List<AdConfigItemBean> configItemBeanB2) {
        // Only B2 is required; a null or empty B1 still yields a config, with an empty B1 list.
        if (configItemBeanB2 == null || configItemBeanB2.isEmpty()) {
            BBLogUtil.ad("bannerB2 list is null");
            return null;
        }

        //填充数据
        AdConfigItemBean bannerConfig = new AdConfigItemBean();
        // The combined config is marked type 1, while B1 entries are marked 2 and B2 entries 3.
        bannerConfig.setBannerType(1);
        bannerConfig.setBannerB1ConfigList(buildBannerConfigList(2, configItemBeanB1));
        bannerConfig.setBannerB2ConfigList(buildBannerConfigList(3, configItemBeanB2));
        return bannerConfig;
    }

    @SuppressWarnings("all")
    private ArrayList<AdConfigItemBean> buildBannerConfigList(int type, List<AdConfigItemBean> configItemBeans) {
        // Always returns a non-null list, which is empty when the input is null or empty or when
        // no plugin accepts any entry.
        ArrayList<AdConfigItemBean> bannerConfigList = new ArrayList<>();
        if (configItemBeans != null && !configItemBeans.isEmpty()) {
            for (AdConfigItemBean configBean : configItemBeans) {
                if (configBean == null) {
                    continue;
                }
                //获取不同广告商的banner
                String adClass = AdHelper.getAdvertiserName(configBean.getAdvertiserType());
                IBannerV2 iBanner = null;
                try {
                    iBanner = (IBannerV2) PluginUtil.INSTANCE.getPluginWithoutCheck(adClass);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (iBanner != null && iBanner.checkBannerB(configBean)) {
                    // This changes the caller's config object in place, so the input bean itself
                    // carries the type afterwards.
                    configBean.setBannerType(type);
                    bannerConfigList.add(configBean);
                }
            }
        }
        return bannerConfigList;
    }

    /**
     * 关闭Banner视图
     */
    public void closeBanner(final String tag) {
        UIUtil.postTaskSafely(new Runnable() {
            @Override
            public void run() {
                if (bannerLogic != null) {
                    bannerLogic.closeBanner(tag);
                }
                // For the international app the tag stays in bannerItems after closing; otherwise
                // it is removed.
                if (ApkUtil.isInternationalApp()) {
                    return;
                }
                bannerItems.remove(tag);
            }
        });
    }

    /**
     * 生命周期函数，关闭全部banner
     */
    public void pauseAllBanners() {
        UIUtil.postTaskSafely(new Runnable() {
            @Override
            public void run() {
                // The map is cleared only after the loop finishes, so the key set is not changed
                // while it is being iterated.
                for (String tag : bannerItems.keySet()){
                    if (bannerLogic != null) {
                        bannerLogic.closeBanner(tag);
                    }
                }
                if (ApkUtil.isInternationalApp()) {
                    return;
                }
                bannerItems.clear();
            }
        });
    }

    /**
     * 生命周期函数，暂停视频
     */
    public void pauseBanner(String tag) {
        // Does nothing when the map is empty or the tag is unknown, and only views that are
        // BaseBaseBanner are paused.
        if (bannerItems != null && bannerItems.size() > 0) {
            BannerItem bannerItem = bannerItems.get(tag);
            if (bannerItem != null) {
                View currentView = bannerItem.currentView;
                if (currentView != null && currentView instanceof BaseBaseBanner) {
                    ((BaseBaseBanner) currentView).onPause();
                }
            }
        }
    }

    /**
     * 生命周期函数，恢复视频
     */
    public void resumeBanner(String tag) {
        // The duration report below runs even when no banner is found for the tag.
        if (bannerItems != null && bannerItems.size() > 0) {
            BannerItem bannerItem = bannerItems.get(tag);
            if (bannerItem != null) {
                View currentView = bannerItem.currentView;
                if (currentView != null && currentView instanceof BaseBaseBanner) {
                    ((BaseBaseBanner) currentView).onResume();
                }
            }
        }
        //展示时长上报
        reportBannerShowDuration();
    }

    /**
     * 移除banner
     */
    public void hideBanner(String tag) {
        UIUtil.postTaskSafely(new Runnable() {
            @Override
            public void run() {
                if (bannerLogic != null) {
                    bannerLogic.removeBanner(tag);
                }
                // Unlike closeBanner, this removes the tag for the international app as well.
                bannerItems.remove(tag);
            }
        });
    }

    /**
     * 上报banner展示时长
     */
    private void reportBannerShowDuration() {
        // A start time of -1 (the initial or reset value) or 0 means there is no showing in
        // progress to report.
        if (bannerShowStartTime <= 0) {
            return;
        }
        // Seconds are used to match bannerShowStartTime; a start of 1000 and a current time of
        // 1012 give a duration of 12.
        long bannerShowEndTime = System.currentTimeMillis() / 1000;
        long duration = bannerShowEndTime - bannerShowStartTime;
        // A zero or negative duration sends nothing, but the fields below are still reset.
        if (duration > 0) {
            String bannerShowTime = AnalysisStrUitl.getDuration4Analytics(duration);
            if (!TextUtils.isEmpty(bannerShowTime) && !TextUtils.isEmpty(bannerShowName)) {
                UmengAnalytics.get().sendEventWithMap("F322432A3C275B6CAC776F1409947B36", bannerShowName, bannerShowTime, true);
            }
        }
        // Resetting stops the same interval from being reported twice; the next report needs a new
        // start time set in the public field.
        bannerShowStartTime = -1;
        bannerShowName = null;
    }
}
