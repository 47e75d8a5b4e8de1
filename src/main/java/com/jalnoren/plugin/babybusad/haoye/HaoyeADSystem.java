package com.jalnoren.plugin.babybusad.haoye;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.jalnoren.app.App;
import com.jalnoren.plugin.babybusad.logic.BBADSystem;

/**
 * 说明: 豪业广告系统
 */
public class HaoyeADSystem {


    private Activity activity;

    private HaoyeStartupAdview mStartupAdview;
    private HaoyeBannerAdview mBannerAdview;
    private boolean removeStartUpAd = false;
    private boolean removeBannerAd = false;


    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            removeStartup();
        }

    };

    private HaoyeADSystem() {
        activity = App.get().mainActivity;
    }

    /**
     * 获取单例
     *
     * @return
     */
    public static synchronized HaoyeADSystem getInstance() {
        return HaoyeADSystemHolder.INSTANCE;
    }

    private static class HaoyeADSystemHolder {
        private static final HaoyeADSystem INSTANCE = new HaoyeADSystem();
    }


    /**
     * 添加开屏广告
     *
     * @param url
     */
    public void addStartup(final String url) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mStartupAdview == null) {
                    removeStartUpAd = false;
                    mStartupAdview = new HaoyeStartupAdview(activity);
                    mStartupAdview.setUrl(url);
                    mStartupAdview.setActivity(activity);
                    mStartupAdview.loadAd();
                }
            }
        });
        mHandler.sendMessageDelayed(new Message(), 5 * 1000);
    }

    /**
     * 移除开屏广告
     */
    public void removeStartup() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mStartupAdview != null) {
                    if (mStartupAdview.isAddAdSuccess()) {
                        ((ViewGroup) (mStartupAdview.getParent())).removeView(mStartupAdview);
                    }
                }
                mStartupAdview = null;
                removeStartUpAd = true;
            }
        });

    }

    /**
     * 添加Banner广告
     */
    public void addBanner(final Integer layout) {
        final String url = BBADSystem.get().getADData4WebSource();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mBannerAdview == null) {
                    if(url!=null&&!"".equals(url)){
                        removeBannerAd = false;
                        mBannerAdview = new HaoyeBannerAdview(activity);
                        mBannerAdview.setParams(url, activity, layout);
                        mBannerAdview.loadAd();
                    }
                }
            }
        });
    }

    /**
     * 移除banner广告
     */
    public void removeBanner() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mBannerAdview != null) {
                    if (mBannerAdview.isAddAdSuccess()) {
                        ((ViewGroup) (mBannerAdview.getParent())).removeView(mBannerAdview);
                    }
                }
                mBannerAdview = null;
                removeBannerAd = true;
            }
        });
    }

    public boolean isRemoveStartUp() {
        return removeStartUpAd;
    }

    public boolean isRemoveBanner() {
        return removeBannerAd;
    }
}
