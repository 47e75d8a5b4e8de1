/*
 * Base for banner logic that owns the page-name to BannerItem map; showBanner and closeBanner do
 * nothing here, while removeBanner hides the page's banner and container and stops its countdown.
 */
package com.jalnoren.plugin.admanager.logic.banner;

import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.plugin.admanager.util.BannerUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * banner相关抽象逻辑
 */
public class BaseBannerLogic {

    protected Map<String, BannerItem> bannerItems;

    public BaseBannerLogic(Map<String, BannerItem> bannerItems) {
        // A null map is replaced by a new empty one, so bannerItems is never null.
        if (bannerItems == null) {
            this.bannerItems = new HashMap<>();
        } else {
            this.bannerItems = bannerItems;
        }
    }

    /**
     * 展示Banner
     *
     * @param bannerList  广告列表
     * @param orientation 方向
     * @param pageName    页面名字
     */
    public void showBanner(List<AdConfigItemBean> bannerList, int orientation, String pageName) {

    }

    /**
     * 关闭banner
     *
     * @param pageName 页面名字
     */
    public void closeBanner(String pageName) {
    }

    /**
     * 移除广告
     *
     * @param pageName 页面名字
     */
    public void removeBanner(String pageName) {
        BannerItem item = BannerUtil.findBannerItem(bannerItems, pageName);
        // The item stays in the map; only its views and countdown are stopped.
        if (item == null) return;

        BannerUtil.hideBannerByActivity(bannerItems, pageName);
        item.hideContainer();
        item.stopCountDown();
    }
}
