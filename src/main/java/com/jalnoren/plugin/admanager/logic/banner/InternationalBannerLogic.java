/*
 * Keeps one banner per activity name in the shared bannerItems map. The first show request for an
 * activity inflates a container, adds a banner view from the banner-manager plugin and attaches
 * the container over the activity's content; later requests only toggle that container's
 * visibility. Closing hides the banner by activity through BannerUtil, then marks the banner as
 * not shown and makes its container invisible. The container stays attached, so a later show
 * reuses it. A container is made visible only once its banner reports it has loaded.
 */
package com.jalnoren.plugin.admanager.logic.banner;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalnoren.app.App;
import com.jalnoren.base.BaseBaseBanner;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.plugin.admanager.R;
import com.jalnoren.plugin.admanager.util.BannerLayoutUtil;
import com.jalnoren.plugin.admanager.util.BannerUtil;
import com.jalnoren.plugins.pao.BannerManagerPao;
import com.jalnoren.utils.BBLogUtil;

import java.util.List;
import java.util.Map;

/**
 * Description：海外的Banner逻辑<br>
 */
public class InternationalBannerLogic extends BaseBannerLogic {

    public InternationalBannerLogic(Map<String, BannerItem> bannerItems) {
        super(bannerItems);
    }

    @Override
    public void showBanner(List<AdConfigItemBean> adConfigs, int orientation, String activityName) {
        // The adConfigs argument is not read here; the lookup uses the activity name alone, so
        // each activity holds at most one entry.
        BannerItem bannerItem = bannerItems.get(activityName);
        if (bannerItem == null) {//添加到容器
            createBanner(orientation, activityName);
        } else {//Banner已经添加到View上了
            if (bannerItem.currentView != null) {
                if (bannerItem.currentView instanceof BaseBaseBanner) {
                    BaseBaseBanner banner = (BaseBaseBanner) bannerItem.currentView;
                    banner.setAdIsShow(true);
                    // An unloaded banner is only flagged as wanted and its container stays hidden;
                    // nothing here makes it visible later.
                    if (banner.getAdIsLoaded()) {
                        bannerItem.container.setVisibility(View.VISIBLE);
                    }
                }
            } else {//之前已添加过，直接显示
                bannerItem.container.setVisibility(View.VISIBLE);
            }
            // Logged on every repeat show request, because the entry already exists.
            BBLogUtil.ad("banner show error:added");
        }
    }

    @Override
    public void closeBanner(String activityName) {
        BannerUtil.hideBannerByActivity(bannerItems, activityName);
        // hideItem does nothing for a missing entry or one without a container, so closing an
        // activity that never showed a banner is harmless here.
        hideItem(bannerItems.get(activityName));
    }

    private void hideItem(BannerItem bannerItem) {
        if (null != bannerItem && bannerItem.container != null) {
            if (bannerItem.currentView != null && bannerItem.currentView instanceof BaseBaseBanner) {
                BaseBaseBanner banner = (BaseBaseBanner) bannerItem.currentView;
                banner.setAdIsShow(false);
            }
            // INVISIBLE keeps the container in the view tree and keeps its layout space, so the
            // next showBanner can flip it back without re-adding it.
            bannerItem.container.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 创建 banner
     */
    private void createBanner(int orientation, String activityName) {
        Activity activity = App.get().getActivityByString(activityName);
        if (activity == null) {
            BBLogUtil.ad("banner show error:activity error");
            return;
        }
        BannerItem bannerItem = new BannerItem();
        // If no view is produced, nothing is put into the map, so the next showBanner for this
        // activity tries creation again.
        View adView = createBannerView();
        if (adView == null) {
            BBLogUtil.ad("banner show error:adview is Empty");
            return;
        }
        bannerItem.container = ((RelativeLayout) View.inflate(App.get(), R.layout.view_banner_int, null));
        BaseBaseBanner baseBanner = null;
        if (adView instanceof BaseBaseBanner) {
            baseBanner = (BaseBaseBanner) adView;
            baseBanner.setActivityName(activityName);
            if (baseBanner.getAdIsLoaded()) {
                bannerItem.container.setVisibility(View.VISIBLE);
            } else {
                bannerItem.container.setVisibility(View.INVISIBLE);
            }

            // Only a BaseBaseBanner becomes currentView; for any other view it stays null, and
            // later shows then just make the container visible.
            bannerItem.currentView = baseBanner;
        }
        ((RelativeLayout) bannerItem.container.findViewById(R.id.admanager_fl_content)).addView(adView);
        //容器置于最前
        bannerItem.container.bringToFront();
        // The orientation picks a layout type, and that type picks the layout params used to
        // position the container.
        int layoutType = BannerUtil.getBannerLayout(orientation);
        activity.addContentView(bannerItem.container, BannerLayoutUtil.getLayoutParams(layoutType));

        //显示banner
        if (baseBanner != null) {
            // explore runs only after the container is attached to the activity.
            baseBanner.explore();
        }
        // Stored last, so either early return above leaves no entry behind.
        bannerItems.put(activityName, bannerItem);
    }

    /**
     * 创建 banner
     */
    private View createBannerView() {
        return BannerManagerPao.INSTANCE.createBannerView();
    }

}
