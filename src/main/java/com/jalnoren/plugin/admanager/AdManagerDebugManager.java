/*
 * Builds an ad-management debug page and fills it with two widget groups, first a read-only list
 * of ad switch values and then a set of test buttons. The switch list reads each SwitchUtil getter
 * once, while the page is being built. Each button's click handler calls straight into an ad
 * plugin proxy when tapped, and the class keeps no state of its own. The rewarded-video buttons
 * pick their provider from ApkUtil.isInternationalApp(), and the interstitial buttons fetch the
 * same registered plugin by name on every click.
 */
package com.jalnoren.plugin.admanager;

import android.view.View;

import com.jalnoren.app.App;
import com.jalnoren.interfaces.IInterstitial;
import com.jalnoren.interfaces.IInterstitialCallback;
import com.jalnoren.plugin.admanager.helper.DomesticInterstitialHelper;
import com.jalnoren.plugin.admanager.util.SwitchUtil;
import com.jalnoren.plugins.pao.AdManagerPao;
import com.jalnoren.plugins.pao.GoogleAdPao;
import com.jalnoren.plugins.pao.NineLogoPao;
import com.jalnoren.plugins.pao.RewardedVideoPao;
import com.jalnoren.plugins.pao.ToponPao;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.PluginUtil;
import com.jalnoren.utils.ToastUtil;
import com.ralbetec.jalnoren.debug.base.DebugSystemManager;
import com.ralbetec.jalnoren.debug.base.interfaces.IDebugWidgetPage;
import com.ralbetec.jalnoren.debug.base.widget.WidgetButton;
import com.ralbetec.jalnoren.debug.base.widget.WidgetPair;
import com.ralbetec.jalnoren.debug.base.widget.WidgetTitle;

public class AdManagerDebugManager {

    /**
     * 打开广告测试页面
     */
    public static void openDebugPage() {
        // The page is created first and then passed to both helpers, which add the switch group
        // before the test-button group.
        IDebugWidgetPage advertPage = DebugSystemManager.getDebugPageControl().createDebugWidgetPage("广告管理");
        addSwitchInfoGroup(advertPage);
        addTestButtonGroup(advertPage);
    }

    /**
     * 开关信息

     * @param advertPage 广告测试 Page
     */
    private static void addSwitchInfoGroup(IDebugWidgetPage advertPage) {
        // Each value is concatenated into its label string when the widget is constructed, so the
        // page shows a snapshot from when openDebugPage ran. A later switch change appears only
        // after calling openDebugPage again to rebuild the page. Each pair puts a readable label
        // on the left and, on the right, the switch key name followed by the getter's value, for
        // example "isInfixOpen true".
        advertPage.createDebugWidgetGroup("开关信息")
                .addWidget(new WidgetPair("第三方广告展示开关", "isShowBannerCloseButton " + SwitchUtil.getBannerCloseButtonSwitch()))
                .addWidget(new WidgetPair("自媒体开屏是否开启", "isMediaStartUpOpen " + SwitchUtil.getMediaStartUpSwitch()))
                .addWidget(new WidgetPair("直客开屏是否开启", "isAdStartUpOpen " + SwitchUtil.getAdStartUpSwitch()))
                .addWidget(new WidgetPair("第三方开屏开关", "isThirdAdStartupOpen " + SwitchUtil.getThirdAdStartupSwitch()))
                .addWidget(new WidgetPair("第三方广告网络开关", "isTrafficAllow4ThirdAd " + SwitchUtil.getTrafficAllow4ThirdAdSwitch()))
                .addWidget(new WidgetPair("开屏是否开启", "isStartUpOpen " + SwitchUtil.getStartUpSwitch()))
                .addWidget(new WidgetPair("退屏是否开启", "isMediaShutDownOpen " + SwitchUtil.getMediaShutDownSwitch()))
                .addWidget(new WidgetPair("自媒体插屏是否开启", "isMediaInfixOpen " + SwitchUtil.getMediaInfixSwitch()))
                .addWidget(new WidgetPair("直客插屏是否开启", "isAdInfixOpen " + SwitchUtil.getAdInfixSwitch()))
                .addWidget(new WidgetPair("插屏是否开启", "isInfixOpen " + SwitchUtil.getInfixSwitch()))
                .addWidget(new WidgetPair("欢迎页左下角推荐是否开启", "isMediaWelcomReOpen " + SwitchUtil.getMediaWelcomReSwitch()))
                .addWidget(new WidgetPair("欢迎页左下角为1个", "isMediaWelcomReOnlyOne " + SwitchUtil.getMediaWelcomReOnlyOneSwitch()))
                .addWidget(new WidgetPair("通知栏推送是否开启", "isMediaPushOpen " + SwitchUtil.getMediaPushSwitch()))
                .addWidget(new WidgetPair("mv内左侧推荐是否开启(联运渠道不展示推荐)", "isMediaMvReOpen " + SwitchUtil.getMediaMvReSwitch()))
                .addWidget(new WidgetPair("自媒体banner开关", "isMediaBannerOpen " + SwitchUtil.getMediaBannerSwitch()))
                .addWidget(new WidgetPair("9logo广告墙", "isMediaWallAdOpen " + SwitchUtil.getMediaWallAdSwitch()))
                .addWidget(new WidgetPair("直客banner开关", "isAdBannerOpen " + SwitchUtil.getAdBannerSwitch()))
                .addWidget(new WidgetPair("第三方banner开关", "isThirdBannerOpen " + SwitchUtil.getThirdBannerSwitch()))
                .addWidget(new WidgetPair("游戏banner是否开启", "isBannerOpen " + SwitchUtil.getBannerSwitch()))
                .addWidget(new WidgetPair("家长中心banner是否开启", "isAdPCBannerOpen " + SwitchUtil.getAdPCBannerSwitch()))
                .addWidget(new WidgetPair("mv贴片广告(片头,暂停)", "isAdMvPasterOpen " + SwitchUtil.getAdMvPasterSwitch()))
                .addWidget(new WidgetPair("激励视频开关", "isInspireOpen " + SwitchUtil.getInspireSwitch()))
                .addWidget(new WidgetPair("休息故事推荐是否开启", "isRestStoryOpen " + SwitchUtil.getRestStorySwitch()))
                .addWidget(new WidgetPair("休息app推荐是否开启", "isRestAppOpen " + SwitchUtil.getRestAppSwitch()));
    }

    /**
     * 测试按钮

     * @param advertPage 广告测试 Page
     */
    private static void addTestButtonGroup(IDebugWidgetPage advertPage) {
        // The group also begins with a title widget carrying the same text as the group name. The
        // buttons that follow are added in the order they are chained here.
        advertPage.createDebugWidgetGroup("测试按钮")
                .addWidget(new WidgetTitle("测试按钮"))
                .addWidget(new WidgetButton("国内第三方插屏", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the literal "1" to the domestic interstitial helper and ignores
                        // any result.
                        DomesticInterstitialHelper.showInterstitial("1");
                    }
                }))
                .addWidget(new WidgetButton("添加banner", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The banner is keyed by the current activity's toString() value, which
                        // requires App.get().curActivity to be non-null when the button is tapped.
                        AdManagerPao.addBanner(App.get().curActivity.toString());
                    }
                }))
                .addWidget(new WidgetButton("移除banner", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdManagerPao.removeAllBanner();
                    }
                }))
                .addWidget(new WidgetButton("检测激励视频", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // International builds ask RewardedVideoPao whether a video can be played,
                        // and all other builds ask ToponPao whether one is loaded. The boolean is
                        // shown in a long toast, for example "RewardedVideo is loaded? false".
                        ToastUtil.showToastLong("RewardedVideo is loaded? " + (ApkUtil.isInternationalApp() ? RewardedVideoPao.isPlayRewardedVideo() : ToponPao.isRvLoaded()));
                    }
                }))
                .addWidget(new WidgetButton("播放激励视频", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the same international check as the button above, so checking and
                        // playing always go to the same provider for a given build.
                        if (ApkUtil.isInternationalApp()) {
                            RewardedVideoPao.playRewardedVideo();
                        } else {
                            ToponPao.showRv(true, true);
                        }
                    }
                }))
                .addWidget(new WidgetButton("加载插屏广告", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cast fails at runtime if the plugin registered under
                        // "JalnorenInterstitial" is not an IInterstitial; a null lookup would throw
                        // on init.
                        IInterstitial plugin = (IInterstitial) PluginUtil.INSTANCE.getPlugin("JalnorenInterstitial");
                        // Every callback method is empty, so this button only starts loading with
                        // the arguments "2", "" and "". It reports no success or failure to the
                        // tester.
                        plugin.init(new IInterstitialCallback() {
                            @Override
                            public void loadSuccess(String interstitialName, String placementId) {
                            }

                            @Override
                            public void loadFailure(String interstitialName, String msg) {
                            }

                            @Override
                            public void sendShowCb(String interstitialName, String placementId) {
                            }

                            @Override
                            public void sendClickCb(String interstitialName, String placementId) {
                            }

                            @Override
                            public void sendCloseCb(String interstitialName, String placementId) {
                            }

                            @Override
                            public void sendUmAdKey(String placementId, String umKey) {
                            }
                        }, "2", "", "");
                    }
                }))
                .addWidget(new WidgetButton("9宫格Logo", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Gets the activity through getCurrentAct() rather than the curActivity
                        // field that the banner button reads.
                        NineLogoPao.startNineLogoActivity(App.get().getCurrentAct());
                    }
                }))
                .addWidget(new WidgetButton("展示", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The plugin is fetched again rather than shared with the load button, and
                        // no check here confirms that a load has completed. The call passes an
                        // empty string and a null callback, so nothing is reported back after
                        // showing.
                        IInterstitial plugin = (IInterstitial) PluginUtil.INSTANCE.getPlugin("JalnorenInterstitial");
                        plugin.show("", null);
                    }
                }))
                .addWidget(new WidgetButton("获取9Logo数据", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Requests data with the literal "19" and does nothing with the result
                        // here.
                        GoogleAdPao.getADData("19");
                    }
                }));
    }


}
