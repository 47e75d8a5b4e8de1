/*
 * Holds one page's banner state: the inflated container and its content layout, the ad list with
 * the current position, the staged and displayed views, the ids of the requested and exposed ads,
 * a failure counter and a countdown timer. A caller first stages a view with setPendingView, then
 * showPendingView destroys the previous view and puts the staged one into the content layout.
 * startCountDown and stopCountDown manage a single CountTimeHelp timer, and getCurrentAdBean reads
 * ads at index after a range check.
 */
package com.jalnoren.plugin.admanager.logic.banner;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnoren.base.BaseBanner;
import com.jalnoren.base.BaseBaseBanner;
import com.jalnoren.bean.AdConfigItemBean;
import com.jalnoren.plugin.admanager.R;
import com.jalnoren.plugin.admanager.util.BannerUtil;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.CollectionUtil;
import com.jalnoren.utils.CountTimeHelp;
import com.jalnoren.utils.UIUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 页面 banner 实体类
 */
public class BannerItem {

    /**
     * Source-retained int constants for the polling type, choosing the short or the long
     * countdown.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CountTimeType {
        /** 加载超时，倒计时长 */
        int TYPE_TIMEOUT = 1;
        /** 请求失败后，重新请求间隔，同时也是轮播广告切换间隔 */
        int TYPE_INTERVAL = 2;
    }

    /**
     * Marks index and subIndex as unset; getCurrentAdBean then returns null.
     */
    public static final int INVALID_INDEX = -1;
    /** 加载超时倒计时长(s) */
    public static final int TIMEOUT_SHORT = 10;
    /** 轮播间隔倒计时长(s) */
    public static final int TIMEOUT_LONG = 30;

    public RelativeLayout container;
    public RelativeLayout contentLayout;
    public TextView vipCloseView;
    public View closeView;
    /**
     * 倒计时
     */
    public CountTimeHelp countTimer;
    /**
     * View staged for display; showPendingView moves it into currentView.
     */
    public View pendingView;
    public View currentView;
    public String flag;
    /**
     * Position in ads of the ad being shown; getCurrentAdBean range-checks it with CollectionUtil.
     */
    public int index = INVALID_INDEX;
    public int subIndex = INVALID_INDEX;
    public List<AdConfigItemBean> ads = new ArrayList<>();
    /**
     * requestId holds the name of the ad being requested and is emptied when it errors or is
     * exposed; exposedId keeps the name of the last exposed ad.
     */
    public String requestId = "";
    public String exposedId = "";
    /**
     * Counts rounds in which no next ad view was found; the polling callback stops requesting at
     * 3.
     */
    public int failCount = 0;
    public boolean timedOut = false;

    /**
     * 刷新广告视图
     */
    public void showPendingView() {
        // The old view is destroyed before being replaced, and a task 200 ms later shows the
        // banner again when exposedId equals one specific ad id.
        if (currentView != null) {
            if (currentView instanceof BaseBaseBanner) {
                ((BaseBaseBanner) currentView).onDestroy();
            }
            // "VIVO_Banner_Basis"广告销毁后重新展示
            UIUtil.postTaskDelay(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.equals(exposedId, "VIVO_Banner_Basis")) {
                        BannerUtil.showBanner(BannerItem.this);
                    }
                }
            }, 200);
        }
        // pendingView still points at this view afterwards, which setPendingView checks so it does
        // not destroy the view on screen.
        currentView = pendingView;
        if (getContentLayout() != null) {
            contentLayout.removeAllViews();
            contentLayout.destroyDrawingCache();
            AdConfigItemBean bean = getCurrentAdBean();
            // Banner type 1 keeps the view's own size; any other type, or no current ad, gets a
            // fixed size: 480x75 dp under isDuerosApp, otherwise 320x50 dp.
            if (bean != null && bean.getBannerType() == 1) {
                contentLayout.addView(currentView);
            } else {
                int width, height;
                if (ApkUtil.isDuerosApp()) {
                    height = UIUtil.dip2Px(75);
                    width = UIUtil.dip2Px(480);
                } else {
                    height = UIUtil.dip2Px(50);
                    width = UIUtil.dip2Px(320);
                }
                contentLayout.addView(currentView, width, height);
            }
        }
    }

    public void startCountDown(int timeOut, CountTimeHelp.OnCountListener listener) {
        // Stopping first keeps only one timer running; the old timer object is then replaced.
        stopCountDown();
        countTimer = CountTimeHelp.newCountDownHelp(timeOut);
        countTimer.setOnCountListener(listener);
        countTimer.start();
    }

    public void stopCountDown() {
        // Does nothing when no countdown was ever started.
        if (countTimer != null) {
            countTimer.stop();
        }
    }

    public boolean isExposed() {
        return getContentLayout() != null
                && getContentLayout().getChildCount() > 0
                && TextUtils.equals(exposedId, requestId);
    }

    /**
     * 获取当前展示的广告
     */
    public AdConfigItemBean getCurrentAdBean() {
        if (!CollectionUtil.checkIndex(ads, index)) {
            return null;
        }
        return ads.get(index);
    }

    /**
     * 加载当前广告
     */
    public void loadCurrentAd() {
        // Only BaseBanner views can reload; any other view is left as it is.
        if (currentView != null && currentView instanceof BaseBanner) {
            ((BaseBanner) currentView).loadAd();
        }
    }

    public void hideContainer() {
        if (container != null) {
            // The container reference is kept, so a later getContentLayout still returns the
            // cached contentLayout.
            container.setVisibility(View.GONE);
            container.removeAllViews();
            container.destroyDrawingCache();
        }
    }

    public RelativeLayout getContentLayout() {
        if (container == null) {
            return null;
        }
        // Looked up once inside the container and cached; stays null until a container is set.
        if (contentLayout == null) {
            contentLayout = container.findViewById(R.id.admanager_fl_content);
        }
        return contentLayout;
    }

    public void setPendingView(View pendingView, String pageName) {
        // A previously staged view that never became current is destroyed before being replaced;
        // the displayed view is left for showPendingView to destroy.
        if (this.pendingView != null && this.pendingView != currentView
                && this.pendingView instanceof BaseBanner) {
            ((BaseBanner) this.pendingView).onDestroy();
        }
        if (pendingView instanceof BaseBanner) {
            ((BaseBanner) pendingView).setActivityName(pageName);
        }
        this.pendingView = pendingView;
    }
}
