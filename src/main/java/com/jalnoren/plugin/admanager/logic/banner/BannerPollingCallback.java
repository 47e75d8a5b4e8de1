/*
 * Extends BannerCallback so a page's banner rotates through its ads with countdowns. onRequest
 * records the requested ad name in the page's BannerItem and, except for banner type 1, starts a
 * 10 s timeout. onCreate swaps the staged view in, onExposure resets the item and starts a 30 s
 * interval, and onError or a finished countdown moves on through requestNextAd. Events for a page
 * without an item, or whose name differs from requestId, stop before touching the item. After
 * three rounds with no next view, requestNextAd pauses all banners through BannerHelper.
 */
package com.jalnoren.plugin.admanager.logic.banner;

import android.text.TextUtils;
import android.view.View;

import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.plugin.admanager.helper.BannerHelper;
import com.jalnoren.plugin.admanager.util.BannerUtil;
import com.jalnoren.plugin.admanager.util.UmAdUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.CountTimeHelp;
import com.jalnoren.utils.UIUtil;

import java.util.Map;

/**
 * Banner 轮询回调
 */
public class BannerPollingCallback extends BannerCallback {
    public BannerPollingCallback(Map<String, BannerItem> bannerItems, String pageName) {
        super(bannerItems, pageName);
    }

    @Override
    public void onCreate(final String name) {
        // Stale loads from an earlier request return before super runs, so they are neither
        // recorded nor shown.
        final BannerItem item = bannerItems.get(pageName);
        if (item == null) {
            return;
        } else if (!TextUtils.equals(item.requestId, name)) {
            BBLogUtil.ad("banner onCreate: onRequest：" + item.requestId
                            + "    onCreate：" + name + "     页面：" + pageName);
            return;
        }
        super.onCreate(name);
        // 切换到新加载的广告
        UIUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                item.showPendingView();
                BannerUtil.hideBannerByActivity(bannerItems, pageName);
            }
        });
    }

    @Override
    public void onError(final String name, String errorMsg) {
        // Base analytics run for every error; only an error for the current request advances the
        // rotation.
        super.onError(name, errorMsg);
        final BannerItem item = bannerItems.get(pageName);
        if (item == null) {
            return;
        } else if (!TextUtils.equals(item.requestId, name)) {
            return;
        }
        // Clearing requestId makes a late onCreate or onExposure for the failed ad match nothing.
        item.timedOut = true;
        item.requestId = "";
        UIUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestNextAd(item);
            }
        });
    }

    @Override
    public void onExposure(String name) {
        super.onExposure(name);
        BannerItem item = bannerItems.get(pageName);
        if (item == null) {
            return;
        } else if (!TextUtils.equals(item.requestId, name)) {
            BBLogUtil.ad("banner onExposure: onRequest：" + item.requestId
                            + "    onExposure：" + name + "     页面：" + pageName);
            return;
        }
        // A successful exposure clears the failure count and both indexes, and the 30 s interval
        // replaces the running timeout countdown.
        item.exposedId = item.requestId;
        item.requestId = "";
        item.failCount = 0;
        item.subIndex = BannerItem.INVALID_INDEX;
        item.index = BannerItem.INVALID_INDEX;
        item.timedOut = false;
        // 重置轮询
        startPolling(item, BannerItem.CountTimeType.TYPE_INTERVAL);
    }

    @Override
    public void onRequest(String name, AdConfigItemBean config) {
        super.onRequest(name, config);
        BannerItem item = bannerItems.get(pageName);
        if (item == null) {
            return;
        }
        // Set before the type check, so a type 1 request also becomes the current request.
        item.requestId = name;
        BBLogUtil.ad("banner onRequest:" + name + "     页面：" + pageName);
        // Type 1 starts no timeout here, so such a request is never marked timed out by this
        // callback.
        if (config != null && config.getBannerType() == 1) {
            return;
        }
        // 当前广告开始请求时，开始倒计时
        startPolling(item, BannerItem.CountTimeType.TYPE_TIMEOUT);
    }

    /**
     * 启动轮询，每次倒计时结束后刷新广告
     *
     * @param item 广告实体类
     * @param type 倒计时类型
     */
    private void startPolling(final BannerItem item, @BannerItem.CountTimeType final int type) {
        // 重新请求时的倒计时
        int timeOut = type == BannerItem.CountTimeType.TYPE_TIMEOUT
                ? BannerItem.TIMEOUT_SHORT
                : type == BannerItem.CountTimeType.TYPE_INTERVAL
                        ? BannerItem.TIMEOUT_LONG
                        : BannerItem.TIMEOUT_SHORT;
        // Example: TYPE_TIMEOUT gives 10 s, TYPE_INTERVAL 30 s, any other value falls back to 10
        // s; starting replaces any countdown already running on the item.
        item.startCountDown(timeOut, new CountTimeHelp.OnCountListener() {
            @Override
            public void onCount(int day, int hour, int min, int sec) {
                // Logs only when day is a multiple of 5.
                if (day % 5 == 0) {
                    BBLogUtil.ad("倒计时：" + day);
                }
            }

            @Override
            public void onFinish() {
                // Only a finished timeout marks the item timed out and reports it; a finished
                // interval just requests the next ad.
                if (type == BannerItem.CountTimeType.TYPE_TIMEOUT) {
                    item.timedOut = true;
                    UmAdUtil.reportAdWithSuffix(item.requestId, "timeout");
                }
                // requestNextAd stages views, so it is run on the UI thread.
                UIUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        requestNextAd(item);
                    }
                });
            }
        });
    }

    /**
     * 开始下一个广告的加载
     */
    final void requestNextAd(final BannerItem item) {
        // Once three empty rounds are reached nothing more is requested until an exposure resets
        // failCount to 0.
        if (item.failCount == 3) {
            // 停止加载下一个广告
            return;
        }
        BBLogUtil.ad("banner请求下一个广告");
        // A null view from findNextBanner counts as one failed round.
        final View adView = BannerUtil.findNextBanner(item, this.bannerItems, this.pageName);
        if (adView == null) {
            item.index = BannerItem.INVALID_INDEX;
            item.subIndex = BannerItem.INVALID_INDEX;
            item.timedOut = false;
            // Example: the first empty round makes failCount 1 and retries after 30 s, the second
            // makes it 2 and retries again, the third makes it 3 and pauses every banner.
            item.failCount++;
            BBLogUtil.ad("banner请求全部失败，第" + item.failCount + "次");
            if (item.failCount == 3) {
                // 连续3次加载全部失败后结束
                BannerHelper.getInstance().pauseAllBanners();
            } else {
                // 广告为空，30秒后重新请求
                startPolling(item, BannerItem.CountTimeType.TYPE_INTERVAL);
            }
        } else {
            // The view then waits in pendingView until onCreate for its request swaps it in.
            UIUtil.postTaskSafely(new Runnable() {
                @Override
                public void run() {
                    item.setPendingView(adView, pageName);
                }
            });
        }
    }
}
