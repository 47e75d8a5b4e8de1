/*
 * Builds, shows and hides banner ads per activity, keeping per-activity state in a map of
 * BannerItem keyed by Activity.toString(). findNextBanner walks a BannerItem's ad list from its
 * cursor and calls createBannerView for each non-null entry until one yields a view.
 * createBannerView builds either through BannerManagerPao or through an IBanner plugin looked up
 * by advertiser name, and attaches a callback from createBannerCallback. showBanner and hideBanner
 * only toggle the close and VIP-close views, and showBanner also sends exposure events.
 */
package com.jalnoren.plugin.admanager.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.jalnoren.analytics.AiolosAnalytics;
import com.jalnoren.app.App;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.plugin.admanager.helper.AdHelper;
import com.jalnoren.plugin.admanager.logic.banner.BannerCallback;
import com.jalnoren.plugin.admanager.logic.banner.BannerItem;
import com.jalnoren.plugin.admanager.logic.banner.BannerPollingCallback;
import com.jalnoren.plugins.interfaces.IBanner;
import com.jalnoren.plugins.pao.BannerManagerPao;
import com.jalnoren.umeng.UmengAnalytics;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.PluginUtil;
import com.jalnoren.utils.SpUtil;
import com.jalnoren.utils.UIUtil;

import java.util.Map;

/**
 * Function: Banner工具类
 */
public class BannerUtil {

    /**
     * A null item is ignored. Each call sends the exposure events again for every close view
     * present, whether or not that view was already visible.
     */
    public static void showBanner(BannerItem bannerItem) {
        if (null == bannerItem) {
            return;
        }

        if (bannerItem.closeView != null) {
            UmengAnalytics.get().sendEvent(
                    AdManagerConst.UM.umengEventKey, "show");
            AiolosAnalytics.get().recordEvent(
                    AdManagerConst.UM.umengEventKey, "show");
            bannerItem.closeView.setVisibility(View.VISIBLE);
        }
        if (bannerItem.vipCloseView != null) {
            UmengAnalytics.get().sendEvent(
                    "C5CE7DCB06DEE952B1B4F1789F8B1D55",
                    "关闭广告按钮曝光");
            AiolosAnalytics.get().recordEvent(
                    "C5CE7DCB06DEE952B1B4F1789F8B1D55",
                    "关闭广告按钮曝光");
            bannerItem.vipCloseView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when the activity string resolves to no activity or no item is cached for it,
     * because showBanner ignores null.
     */
    public static void showBannerByActivity(Map<String, BannerItem> bannerItemMap,
                                            String activityStr) {
        showBanner(findBannerItem(bannerItemMap, activityStr));
    }

    public static void hideBannerByActivity(Map<String, BannerItem> bannerItemMap,
                                            String activityStr) {
        hideBanner(findBannerItem(bannerItemMap, activityStr));
    }

    public static void hideBanner(BannerItem bannerItem) {
        if (null == bannerItem) {
            return;
        }
        if (bannerItem.closeView != null) {
            bannerItem.closeView.setVisibility(View.GONE);
        }
        if (bannerItem.vipCloseView != null) {
            bannerItem.vipCloseView.setVisibility(View.GONE);
        }
    }

    /**
     * 根据设备类型获取Banner布局
     */
    private static int getLayoutByDevice() {
        if (!UIUtil.isTablet()) {
            return BannerLayoutUtil.PHONE_LAYOUT;
        } else {
            return BannerLayoutUtil.TABLET_LAYOUT;
        }
    }

    /**
     * 获取Banner横竖屏布局
     */
    public static int getBannerLayout(int screenState) {
        // State 1 follows the device type, state 2 always gives TABLET_LAYOUT, and any other value
        // decides by orientation. For example, state 0 on a phone yields PHONE_LAYOUT when
        // vertical and TABLET_LAYOUT when horizontal.
        switch (screenState) {
            case 1:
                return getLayoutByDevice();
            case 2:
                return getPhoneLayout();
            default:
                return getDefaultLayout();
        }
    }

    /**
     * 根据当前屏幕方向获取Banner布局
     */
    private static int getDefaultLayout() {
        if (App.get().isScreenVertical) {
            return getLayoutByDevice();
        } else {
            return getPhoneLayout();
        }
    }

    /**
     * 获取Banner横屏布局
     */
    private static int getPhoneLayout() {
        return BannerLayoutUtil.TABLET_LAYOUT;
    }

    /**
     * ad must be non-null, since its advertiser type is read at once. Returns null when no plugin
     * is obtained or no view is created; both cases are logged and reported through
     * UmAdUtil.reportErrorEvent.
     */
    public static View createBannerView(AdConfigItemBean ad,
                                        Map<String, BannerItem> bannerItemMap, String activityStr) {
        IBanner plugin = null;
        View bannerView = null;
        String advertiserName = AdHelper.getAdvertiserName(ad.getAdvertiserType());
        // For bannerType 1, "BannerB" replaces the advertiser name only for logging, and the
        // activity name is written into ad before BannerManagerPao builds the view.
        if (ad.getBannerType() == 1) {// 裂变类型banner
            advertiserName = "BannerB";
            ad.setActivityName(activityStr);
            bannerView = BannerManagerPao.INSTANCE.createBannerView(ad,
                    createBannerCallback(ad, bannerItemMap, activityStr));
        } else {
            try {
                // An exception from the lookup is handled the same as a null plugin, so it falls
                // through to the error report below.
                plugin = (IBanner) PluginUtil.INSTANCE
                        .getPluginWithoutCheck(advertiserName);
            } catch (Exception e) {// 如果插件缺失，插件获取错误
                BBLogUtil.ad("banner show error: plugin error("
                        + advertiserName
                        + ")");
                plugin = null;
            }
            if (plugin == null) {
                BBLogUtil.ad("banner show error:" + advertiserName
                        + "=" + ad.getAdvertiserType());
                UmAdUtil.reportErrorEvent("展示异常(" + advertiserName
                        + "="
                        + ad.getAdvertiserType() + ")");
                return bannerView;
            }
            bannerView = plugin.createBannerView(ad,
                    createBannerCallback(ad, bannerItemMap, activityStr));
        }
        if (bannerView == null) {
            BBLogUtil.ad("banner can't create:" + advertiserName);
            UmAdUtil.reportErrorEvent("创建失败(" + advertiserName + "="
                    + ad.getAdvertiserType() + ")");
            return bannerView;
        }
        return bannerView;
    }

    /**
     * 根据当前的Activity去拿缓存中的数据
     */
    public static BannerItem findBannerItem(Map<String, BannerItem> bannerItemMap,
                                            String activityStr) {
        // Resolves the string to the live activity first, because the map is keyed by
        // Activity.toString(); bannerItemMap must be non-null.
        Activity activity = App.get().getActivityByString(activityStr);
        if (null == activity) {
            return null;
        }
        return bannerItemMap.get(activity.toString());
    }

    /**
     * 创建回调接口
     */
    public static BannerCallback createBannerCallback(AdConfigItemBean adConfigItemBean,
                                                      Map<String, BannerItem> bannerItemMap, String activityStr) {
        // A null bean or advertiser type "99" gets a plain BannerCallback; every other advertiser
        // type gets a BannerPollingCallback.
        if (null == adConfigItemBean) {
            return new BannerCallback(bannerItemMap, activityStr);
        }
        if (TextUtils.equals(adConfigItemBean.getAdvertiserType(), AdManagerConst.Advertiser.pollingAdvertiserCode99)) {
            return new BannerCallback(bannerItemMap, activityStr);
        }
        return new BannerPollingCallback(bannerItemMap, activityStr);
    }

    public static View findNextBanner(BannerItem bannerItem,
                                      Map<String, BannerItem> bannerItemMap, String activityStr) {
        // Both cursors advance by one, and while not timed out each wraps to 0 on reaching the
        // size: with 3 ads, a subIndex of 2 becomes 0. When timed out there is no wrap, so a
        // cursor equal to the size skips the loop and returns null.
        bannerItem.index++;
        bannerItem.subIndex++;
        if (!bannerItem.timedOut) {
            if (bannerItem.subIndex == bannerItem.ads.size()) {
                bannerItem.subIndex = 0;
            }
        }
        if (!bannerItem.timedOut) {
            if (bannerItem.index == bannerItem.ads.size()) {
                bannerItem.index = 0;
            }
        }
        BBLogUtil.ad("findNextBanner：currentShowIndex：" + bannerItem.subIndex
                + "   list size：" + bannerItem.ads.size());
        View view = null;
        // Scans forward only, with no wrap inside one call. With 3 ads and a start of 1, if
        // entries 1 and 2 yield no view, the result is null and subIndex stays at 2; the next call
        // then wraps to 0. An empty list also returns null.
        for (int i = bannerItem.subIndex, size = bannerItem.ads.size(); i < size; ++i) {
            AdConfigItemBean item = bannerItem.ads.get(i);
            if (item == null) {
                continue;
            } else {
                // index is overwritten by the first non-null entry, so the earlier increment only
                // remains if every remaining entry is null.
                bannerItem.index = i;
                if (TextUtils.equals(item.getAdvertiserType(), "24")) {
                    // Written before createBannerView runs for this entry.
                    SpUtil.putString("topon_app_id", item.getAdAppId());
                }
            }
            view = createBannerView(item, bannerItemMap, activityStr);
            bannerItem.subIndex = i;
            if (view != null) {
                bannerItem.flag = item.getAdvertiserType();
                String format = item.getBannerType() == 1 ? "裂变"
                        : AdHelper.getAdFormatName(item.getAdFormat());
                BBLogUtil.ad("当前请求广告：广告商："
                        + AdHelper.getAdvertiserName(item.getAdvertiserType())
                        + "   广告类型：" + format);
                return view;
            }
        }
        return view;
    }
}
