/*
 * Runs the first-entry windows in a fixed chain, with each step triggered by a string action that
 * this class receives on the RxBus under its tag. When insufficientSpaceFinishAction arrives, it
 * checks for an update, then goes to the campaign window, then the welcome insert, and finally
 * records the time and returns the magic view to its home page. Each step either opens its own
 * screen or, when there is nothing to show, posts its own finish action at once so the chain moves
 * on. Bus actions are handled on the main thread. unregisterRxBus must be called to drop the
 * subscription.
 */
package com.jalnoren.plugin.magicview.startwindowslinks;

import android.content.Intent;

import com.jalnoren.app.App;
import com.jalnoren.plugin.magicview.PluginMagicView;
import com.jalnoren.plugin.magicview.campaign.manager.CampaignManger;
import com.jalnoren.plugin.magicview.campaign.welcomeInterstitial.WelcomeInterstitialActivity;
import com.jalnoren.plugin.magicview.common.ContentSwitchControl;
import com.jalnoren.plugin.magicview.startwindowslinks.insufficientspace.InsufficientSpaceManager;
import com.jalnoren.plugins.pao.JalnorenUpdatePao;
import com.jalnoren.plugins.pao.WelcomeInsertPao;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.RxBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 描述：一级入口状态机
 */
public class StartWindowsLinksManger {
    public static final String tag = "StartWindowsLinksManger";//标签
    private PluginMagicView magicView;
    public static final String babyInfoFinishAction = "finish_babyinfo_window";
    public static final String campaignFinishAction = "finish_campaign_window";
    public static final String welcomeInsertFinishAction = "finish_welcome_insert_window";
    public static final String insufficientSpaceFinishAction = "finish_insufficient_space_window";
    public static final String updateFinishAction = "finish_updata_window";
    /**
     * Holds the registered bus stream so unregisterRxBus can hand back the same object.
     */
    private Observable<String> busSubscription;   //各入口窗口结束动作订阅

    public StartWindowsLinksManger(PluginMagicView pluginMagicView) {
        this.magicView = pluginMagicView;
        // Registration comes before the space check, so the subscription is in place before the
        // first step of the chain runs.
        registerRxBus();
        //空间不足管理类
        new InsufficientSpaceManager().check();
    }

    /*********************************系统启动的的几个入口********************************/
    private void showWelcomeInsert() {
        // When no insert is ready, posting the finish action straight away still leads to the
        // final home-page step.
        if (WelcomeInsertPao.Companion.isReady()) {
            WelcomeInsertPao.Companion.showWelcomeInsert();
        }else{
            RxBus.get().post(tag, welcomeInsertFinishAction);
        }
    }

    //直接进入活动窗口
    public void startBabyInfoWindow() {
        BBLogUtil.e("startBabyInfoWindow");
        startCampaignWindow();
    }

    //活动
    public void startCampaignWindow() {
        // There are two ways to skip the window: no campaign under key "1", or the welcome switch
        // is off. In both cases the finish action is posted, so the chain continues to the welcome
        // insert.
        if (CampaignManger.getInstance().getCampaign("1") == null) {
            RxBus.get().post(tag, campaignFinishAction);
        } else {
            //欢迎页开关判断
            if (!ContentSwitchControl.isWelcomeOpen()) {
                RxBus.get().post(tag, campaignFinishAction);
                return;
            }

            // If there is no current activity or the launch fails, the finish action is posted
            // anyway, so the chain does not stop at this step.
            try {
                Intent intent = new Intent(App.get().getCurrentAct(), WelcomeInterstitialActivity.class);
                App.get().getCurrentAct().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                RxBus.get().post(tag, campaignFinishAction);
            }
        }
    }


    //版本更新
    public void checkUpdate() {
        // When no update is pending, the chain goes straight on to the next entry.
        if (JalnorenUpdatePao.INSTANCE.isUpdate()) {
            JalnorenUpdatePao.INSTANCE.launchJalnorenUpdate();
        } else {
            startBabyInfoWindow();
        }
    }


    //RxBus相关代码
    private void registerRxBus() {
        busSubscription = RxBus.get().register(tag, String.class);
        busSubscription
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        BBLogUtil.e(throwable.getMessage());
                    }
                })
                .subscribe(new StartWindowsLinksMangerRxBusAction());

    }

    public void unregisterRxBus() {
        if (busSubscription != null) {
            RxBus.get().unregister(tag, busSubscription);
        }
    }

    /**
     * Sends each finish action to the step after it. Unknown strings are ignored, so an action
     * posted under this tag that matches no constant does nothing.
     */
    private class StartWindowsLinksMangerRxBusAction implements Action1<String> {
        @Override
        public void call(final String action) {
            if (updateFinishAction.equals(action)) {
                startBabyInfoWindow();
            } else if (babyInfoFinishAction.equals(action)) {
                startCampaignWindow();
            } else if (campaignFinishAction.equals(action)) {
                showWelcomeInsert();
            } else if (welcomeInsertFinishAction.equals(action)) {
                // Stamps the magic view's start time just before it returns home, at the end of
                // the chain.
                magicView.initMagicViewTime = System.currentTimeMillis();
                magicView.goBackToHomePage();
            } else if (insufficientSpaceFinishAction.equals(action)) {
                checkUpdate();
            }
        }
    }

}
