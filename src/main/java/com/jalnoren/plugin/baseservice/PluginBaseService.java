/*
 * Base service module that reacts to app lifecycle and engine events. onApplicationCreate
 * registers the module as an EngineListener, so engine events reach its home-page and game
 * methods. initSDK installs the engine protocol handler and queries purchases. afterSDKInit runs
 * the base initializer in the main process only, but starts the market SDK in every process.
 * Home-page and game transitions update the crash "appState" extra, the scene managers and the
 * magic view, and remove the startup view once, after a 300 ms delay, through a Once tag shared by
 * initHomePage and intoGame.
 */
package com.jalnoren.plugin.baseservice;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import com.jalnoren.analytics.AiolosAnalytics;
import com.jalnoren.app.App;
import com.jalnoren.base.ConstTag;
import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.managers.AnalyticsManager;
import com.jalnoren.managers.AppRunTimeManager;
import com.jalnoren.managers.JalnorenPayManager;
import com.jalnoren.managers.BaseServiceManager;
import com.jalnoren.managers.CrashExtraInfoManager;
import com.jalnoren.managers.DeviceInfoManager;
import com.jalnoren.managers.GlobalPlatformCallbackManager;
import com.jalnoren.managers.MainViewActivatingManager;
import com.jalnoren.managers.RequestPermissionManager;
import com.jalnoren.managers.SaveImageToAlbumManager;
import com.jalnoren.managers.SchemeManager;
import com.jalnoren.managers.UmengManager;
import com.jalnoren.plugins.pao.MagicViewPao;
import com.jalnoren.plugins.pao.RemoveAdsPao;
import com.jalnoren.plugins.pao.StartupViewPao;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.ExtendReflectUtil;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.deviceutils.DeviceUtil;
import com.jalnoren.utils.downloadutils.InstallUtil;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.engine.EngineListener;
import com.ralbetec.jalnoren.baseservice.engine.EngineManager;
import com.ralbetec.jalnoren.baseservice.template.BaseAppModule;
import com.ralbetec.jalnoren.bbmarket.BBMarketSDKManager;
import com.ralbetec.jalnoren.bbmarket.bean.BBMarketConfig;
import com.ralbetec.jalnoren.engine.EngineMessageManager;
import com.ralbetec.jalnoren.engine.template.IProtocolHandler;

import jonathanfinerty.once.Once;

/**
 * 描述：框架基础服务模块，即管理平台相关的统计、游戏模块等
 */
public class PluginBaseService extends BaseAppModule implements EngineListener {

    /**
     * Once tag that limits the SD-card permission event to a single upload.
     */
    private static final String ONCE_UPLOAD_SDCARD_STATE = "ONCE_UPLOAD_SDCARD_STATE";

    public PluginBaseService(Context context) {
        super(context);
    }

    /**
     * Debug and log flags come from BBHelper, the product id from app metadata, and the channel
     * from App; the run environment is fixed at 1.
     */
    private void initBBMarketSDK() {
        BBMarketConfig config = new BBMarketConfig();
        config.setDebug(BBHelper.isDebugApp());
        config.setShowLog(BBHelper.isDebug());
        config.setAiolosProductId(App.get().METADATA.getInt("and_aiolos_productid"));
        config.setChannel(App.get().channel);
        config.setRunEnvironment(1);
        BBMarketSDKManager.get().init(config);
    }

    @Override
    public void afterSDKInit() {
        super.afterSDKInit();
        // Exceptions from the initializer are printed and swallowed, so the log tag and the market
        // SDK init below still run.
        if (BBHelper.isMainProcess()) {
            try {
                BaseServiceInitializer.init();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ConstTag.INSTANCE.showLogTag();
        }
        initBBMarketSDK();
    }

    @Override
    public String getModuleName() {
        return AppModuleName.BaseService;
    }

    @Override
    public void goBackToHomePage() {
        ConstTag.INSTANCE.log("startup_flow", "EngineListener#goBackToHomePage");
        // Each transition rewrites the same "appState" key, so crash reports carry the last scene
        // entered.
        CrashExtraInfoManager.INSTANCE.setExtraInfo("appState", "返回到欢迎页面");
        SchemeManager.get().onWelcomeScene();
        MainViewActivatingManager.intoWelcomeScene();
        MagicViewPao.goBackToHomePage();
    }

    @Override
    public void initHomePage() {
        LogUtil.i("EngineManager", "PluginBaseService initHomePage");
        CrashExtraInfoManager.INSTANCE.setExtraInfo("appState", "初始化欢迎页面");
        // The hint depends on App.writeSDCard at the time of the first home-page init. The tag is
        // marked only after the event has been recorded.
        if (!Once.beenDone(0, ONCE_UPLOAD_SDCARD_STATE)) {
            final String hint = App.writeSDCard ? "有公共目录权限" : "无公共目录权限";
            AiolosAnalytics.get().recordEvent("CB720D3E5_E52A_D297_925D_5A8B0FB9D9D0", hint);
            Once.markDone(ONCE_UPLOAD_SDCARD_STATE);
        }
        MainViewActivatingManager.intoWelcomeScene();
        MagicViewPao.initHomePage();
        // This tag is shared with intoGame. Whichever runs first schedules the splash and
        // startup-view removal 300 ms later and marks the tag at once, before the task runs, so
        // the other path does not schedule it again.
        if (!Once.beenDone(2, "REMOVE_STARTUP_VIEW")) {
            UIUtil.postTaskDelay(new Runnable() {
                @Override
                public void run() {
                    BBLogUtil.startupFlow("PlatformSystem#intoGame，removeStartupView");
                    App.get().removeSplashView();
                    StartupViewPao.INSTANCE.removeStartupView();
                }
            }, 300);
            Once.markDone("REMOVE_STARTUP_VIEW");
        }

        AnalyticsManager.intoWelcomeScenes();
        SchemeManager.get().onWelcomeScene();
        // The game back-press lock is cleared both here and in intoGame.
        App.get().isLockGameBackPress = false;
    }

    @Override
    public void initSDK() {
        super.initSDK();
        UmengManager.get().sendInfo();
        InstallUtil.get().init();
        // Engine messages go to ExtendReflectUtil.openProtocol with "2" when the App u3d flag is
        // set and "1" otherwise; its result is returned to the engine.
        EngineMessageManager.setProtocolHandler(new IProtocolHandler() {

            @Override
            public String dispatchProtocol(String message) {
                return ExtendReflectUtil.openProtocol(message, App.get().u3d ? "2" : "1");
            }
        });
        // Purchases are queried at SDK init and again on every home-page resume.
        JalnorenPayManager.INSTANCE.queryPurchasesAsync();
    }

    @Override
    public void intoGame() {
        ConstTag.INSTANCE.log("startup_flow", "EngineListener#intoGame");
        CrashExtraInfoManager.INSTANCE.setExtraInfo("appState", "离开欢迎页面");
        MainViewActivatingManager.intoGameScene();
        MagicViewPao.intoGame();
        if (!Once.beenDone(2, "REMOVE_STARTUP_VIEW")) {
            UIUtil.postTaskDelay(new Runnable() {
                @Override
                public void run() {
                    App.get().removeSplashView();
                    StartupViewPao.INSTANCE.removeStartupView();
                }
            }, 300);
            Once.markDone("REMOVE_STARTUP_VIEW");
        }
        App.get().isLockGameBackPress = false;
    }

    @Override
    public void onAppBackground() {
        // Background and foreground are forwarded to the crash, run-time and device-info managers.
        // Foreground also notifies the game platform that the app came back.
        super.onAppBackground();
        CrashExtraInfoManager.INSTANCE.onAppBackground();
        AppRunTimeManager.get().onBackground();
        DeviceInfoManager.get().onBackground();
    }

    @Override
    public void onAppForeground() {
        super.onAppForeground();
        CrashExtraInfoManager.INSTANCE.onAppForeground();
        BaseServiceManager.get().callGamePlatformBackFromBackground();
        AppRunTimeManager.get().onForeground();
        DeviceInfoManager.get().onForeground();
    }

    @Override
    public void onApplicationCreate() {
        // Registers this module so that engine events are delivered to its EngineListener methods.
        EngineManager.addListener(this);
        BBLogUtil.d("PluginBaseService onApplicationCreate");
        AnalyticsManager.startLaunch();
        //处理rom信息
        DeviceUtil.processRomInfo();
    }

    @Override
    public void onEngineStart() {
        ConstTag.INSTANCE.log("startup_flow", "EngineListener#onEngineStart");
    }

    @Override
    public void onExit() {
        super.onExit();
        AppRunTimeManager.get().onExit();
    }

    @Override
    public void onGameCompleted() {
        ConstTag.INSTANCE.log("startup_flow", "EngineListener#onGameCompleted");
        //游戏跳转完成
    }

    @Override
    public void onGameExit() {
        // The exit is posted through UIUtil.postTaskSafely rather than called inline from the
        // engine callback.
        UIUtil.postTaskSafely(new Runnable() {
            @Override
            public void run() {
                App.get().exit();
            }
        });
    }

    @Override
    public void onGameLoaded() {
        ConstTag.INSTANCE.log("startup_flow", "EngineListener#onGameLoaded");
        //游戏加载完成
    }

    @Override
    public void onGameStart() {
        ConstTag.INSTANCE.log("startup_flow", "EngineListener#onGameStart");
        //游戏开始加载
    }

    @Override
    public void onHomePageCreate(Activity homePageActivity, Bundle savedInstanceState) {
        super.onHomePageCreate(homePageActivity, savedInstanceState);
        IntentFilter networkChangedFilter = new IntentFilter();
        networkChangedFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        AppRunTimeManager.get().onCreate();
        HomePageInitializer.INSTANCE.init();
        ApkUtil.setIsFirstOpenApp();
        // On game start this listener posts network state with true, while onHomePageResume posts
        // it with false.
        EngineManager.addListener(new EngineListener() {
            @Override
            public void onGameStart() {
                LogUtil.i("EngineManager", "onGameStart");
                GlobalPlatformCallbackManager.get().postNetStateToGame(true);
            }
        });
        // Started on home-page creation and destroyed in onHomePageDestroy, which ties its
        // lifetime to the home-page activity.
        RemoveAdsPao.INSTANCE.init();
    }

    @Override
    public void onHomePageDestroy(Activity homePageActivity) {
        super.onHomePageDestroy(homePageActivity);
        RemoveAdsPao.INSTANCE.destroy();
    }

    @Override
    public void onHomePageResume(Activity homePageActivity) {
        super.onHomePageResume(homePageActivity);
        MainViewActivatingManager.onGameResume();
        JalnorenPayManager.INSTANCE.queryPurchasesAsync();
        GlobalPlatformCallbackManager.get().postNetStateToGame(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // After super, every result goes to both managers, each of which handles the request codes
        // it recognises.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RequestPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SaveImageToAlbumManager.get().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public String desc() {
        return "BaseService组件";
    }

    @Override
    protected Object getModuleImpl() {
        return this;
    }
}
