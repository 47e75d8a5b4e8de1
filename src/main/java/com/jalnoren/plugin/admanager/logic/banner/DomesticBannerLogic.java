/*
 * Builds and controls one banner per page. showBanner, for a page not yet in the map, finds a
 * first ad view, inflates a container, stages the view, adds the optional close and pay buttons
 * and attaches the container to the page's activity. closeBanner hides the page banner and its
 * container and stops the countdown; the close button does the same and then drops the page from
 * the map. The pay button starts hidden and, when tapped, calls VerifyPao.showVerify with the
 * orientation.
 */
package com.jalnoren.plugin.admanager.logic.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnoren.analytics.AiolosAnalytics;
import com.jalnoren.app.App;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.plugin.admanager.R;
import com.jalnoren.plugin.admanager.util.BannerLayoutUtil;
import com.jalnoren.plugin.admanager.util.BannerUtil;
import com.jalnoren.plugin.admanager.util.SwitchUtil;
import com.jalnoren.plugin.admanager.util.UmAdUtil;
import com.jalnoren.plugins.pao.PayPao;
import com.jalnoren.plugins.pao.VerifyPao;
import com.jalnoren.umeng.UmengAnalytics;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.PayUtil;
import com.jalnoren.utils.UIUtil;

import java.util.List;
import java.util.Map;

/**
 * 国内环境下 banner逻辑
 */
public class DomesticBannerLogic extends BaseBannerLogic {


    public DomesticBannerLogic(Map<String, BannerItem> bannerItems) {
        super(bannerItems);
    }

    /**
     * 展示Banner
     *
     * @param bannerList  广告列表
     * @param orientation 方向
     * @param pageName    页面名字
     */
    @Override
    public void showBanner(List<AdConfigItemBean> bannerList, int orientation, String pageName) {
        // A page that already has an item is not rebuilt; closeBanner keeps the item, so only the
        // close button's map removal lets a later showBanner build it again.
        BannerItem item = bannerItems.get(pageName);
        if (item == null) {
            createBannerView(bannerList, orientation, pageName);
        } else {
            BBLogUtil.ad("banner show error:added");
        }
    }

    /**
     * 关闭banner
     *
     * @param pageName 页面名字
     */
    @Override
    public void closeBanner(String pageName) {
        BannerItem item = BannerUtil.findBannerItem(bannerItems, pageName);
        if (item == null) return;
        BannerUtil.hideBannerByActivity(bannerItems, pageName);
        item.hideContainer();
        item.stopCountDown();
    }


    /**
     * 创建广告关闭按钮
     */
    private View createCloseButton(ViewGroup parentView, final String pageName) {
        // With the switch off no listener is set and closeView stays null.
        boolean isOpen = SwitchUtil.isBannerCloseOpen();

        if (isOpen) {
            View ivClose = parentView.findViewById(R.id.admanager_iv_close);
            BBLogUtil.ad("banner关闭按钮:开启");
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UmengAnalytics.get().sendEvent("cc5d2f7ec6804f36b7c6f7bceb5c9f74", "click");
                    AiolosAnalytics.get().recordEvent("cc5d2f7ec6804f36b7c6f7bceb5c9f74", "click");
                    // closeBanner finds the item through the map, so the entry is removed only
                    // after it.
                    closeBanner(pageName);
                    // 移除该页面的 banner 记录
                    bannerItems.remove(pageName);
                }
            });
            return ivClose;
        } else {
            BBLogUtil.ad("banner关闭按钮:关闭");
            return null;
        }
    }

    /**
     * 创建广告view
     *
     * @param bannerList  广告列表
     * @param orientation 方向，0 获取当前、1竖屏
     * @param pageName    当前页名字
     */
    private void createBannerView(List<AdConfigItemBean> bannerList, int orientation, String pageName) {
        // The activity is resolved from the page name; if none is found, nothing is added to the
        // map and an error event is reported.
        Activity activity = App.get().getActivityByString(pageName);
        if (activity == null) {
            BBLogUtil.ad("banner show error:activity error");
            UmAdUtil.reportErrorEvent("展示异常(activity error)");
            return;
        }

        final BannerItem item = new BannerItem();
        // The item goes into the map before findNextBanner, which receives the map and page name;
        // it is removed again when no view is found.
        bannerItems.put(pageName, item);

        item.ads = bannerList;

        View adView = BannerUtil.findNextBanner(item, bannerItems, pageName);
        if (adView == null) {
            BBLogUtil.ad("banner show error:adview is Empty");
            bannerItems.remove(pageName);
            return;
        }

        // isDuerosApp picks both this layout and the larger ad size used in showPendingView.
        if (ApkUtil.isDuerosApp()) {
            item.container = (RelativeLayout) View.inflate(App.get(), R.layout.view_banner_for_dueros, null);
        } else {
            item.container = (RelativeLayout) View.inflate(App.get(), R.layout.view_banner, null);
        }
        // The view is only staged; unless flag equals 99 it reaches the screen later through
        // showPendingView.
        item.setPendingView(adView, pageName);

        if (TextUtils.equals(item.flag, "99")) {
            item.showPendingView();
        }
        // Both buttons are looked up inside the container, so it must be inflated first.
        item.closeView = createCloseButton(item.container, pageName);
        item.vipCloseView = createVipCloseButton(item.container, orientation, activity);

        // 置于顶层
        item.container.bringToFront();
        // Attached on top of the activity's content with params BannerLayoutUtil builds from the
        // orientation's banner layout.
        activity.addContentView(item.container, BannerLayoutUtil.getLayoutParams(BannerUtil.getBannerLayout(orientation)));

        UmAdUtil.reportErrorEvent("展示调用成功");
    }

    private TextView createVipCloseButton(ViewGroup parentView, int orientation, Activity currentActivity) {
        FrameLayout container = parentView.findViewById(R.id.admanager_fl_vip_close);

        TextView vipCloseView;
        // The pay button is created only when a pay plugin exists, pay is switched on and
        // isTalk2kiki is false; otherwise null is returned and the frame stays empty.
        if (!PayPao.hasPayPlugin()) {
            vipCloseView = null;
            BBLogUtil.ad("no show vip button:no pay plugin");
        } else if (!PayUtil.INSTANCE.isPayOpen()) {
            vipCloseView = null;
            BBLogUtil.ad("no show vip button: switch off");
        } else if (ApkUtil.isTalk2kiki()) {
            vipCloseView = null;
            BBLogUtil.ad("isTalk2kiki true");
        } else {
            vipCloseView = createCloseView(orientation, currentActivity);
        }

        if (vipCloseView != null) {
            container.addView(vipCloseView);
        }

        return vipCloseView;

    }

    private TextView createCloseView(final int orientation, Activity currentActivity) {
        TextView closeView = new TextView(currentActivity);
        // Starts GONE; nothing in this class makes it visible.
        closeView.setVisibility(View.GONE);
        int height;
        int width;
        int marginLeft;
        // Default size is 59x50 dp with a 4 dp left margin; portrait on a non-tablet narrows it to
        // 43 dp with no margin and the vertical icon.
        height = UIUtil.dip2Px(50);

        width = UIUtil.dip2Px(59);
        marginLeft = UIUtil.dip2Px(4);
        UIUtil.drawBackgroundWithId(closeView, R.mipmap.ic_close_ad);

        if (isPortrait(orientation) && !UIUtil.isTablet()) {
            width = UIUtil.dip2Px(43);
            UIUtil.drawBackgroundWithId(closeView, R.mipmap.ic_close_ad_v);
            marginLeft = 0;
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.setMargins(marginLeft, 0, 0, 0);
        closeView.setLayoutParams(params);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmengAnalytics.get().sendEvent("C5CE7DCB06DEE952B1B4F1789F8B1D55", "关闭广告按钮点击");
                AiolosAnalytics.get().recordEvent("C5CE7DCB06DEE952B1B4F1789F8B1D55", "关闭广告按钮点击");
                // Passes on the orientation value given to showBanner.
                VerifyPao.showVerify(7, 8410, "付费去广告", orientation);
            }
        });

        return closeView;
    }

    /**
     * Example: orientation 0 follows App.get().isScreenVertical, 1 is portrait, and any other
     * value, such as 2, counts as not portrait.
     */
    private boolean isPortrait(int orientation) {
        if (orientation == 0) {
            return App.get().isScreenVertical;
        } else if (orientation == 1) {
            return true;
        } else {
            return false;
        }
    }
}
