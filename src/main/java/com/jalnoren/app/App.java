package com.jalnoren.app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.jalnoren.base.BasePlugin;
import com.jalnoren.config.ConfigConstants;
import com.jalnoren.managers.GooglePlayReceipts;
import com.jalnoren.managers.paymethod.GooglePlayPayMethod;
import com.jalnoren.plugin.aboutus.PluginAboutUs;
import com.jalnoren.plugin.account.bean.DeleteAccountConfigBean;
import com.jalnoren.plugin.account.bean.LoginPrivacySwitchBean;
import com.jalnoren.plugin.adbase.PluginAdBase;
import com.jalnoren.plugin.admanager.PluginAdManager;
import com.jalnoren.plugin.admanager.fullscreen.PluginInterstitial;
import com.jalnoren.plugin.admanager.fullscreen.PluginRewardedVideo;
import com.jalnoren.plugin.admob.PluginAdmob;
import com.jalnoren.plugin.appsetting.PluginAppSetting;
import com.jalnoren.plugin.babybusad.PluginJalnorenAd;
import com.jalnoren.plugin.babybusinterstitial.PluginJalnorenInterstitial;
import com.jalnoren.plugin.bannermanager.PluginBannerManager;
import com.jalnoren.plugin.baseservice.PluginBaseService;
import com.jalnoren.plugin.googlead.PluginGoogleAd;
import com.jalnoren.plugin.googleupdate.PluginGoogleUpdate;
import com.jalnoren.plugin.googleverify.VerifyFormImp;
import com.jalnoren.plugin.magicview.PluginMagicView;
import com.jalnoren.plugin.ninelogo.PluginNineLogo;
import com.jalnoren.plugin.pcaccount.PluginPcAccount;
import com.jalnoren.plugin.pcfeedback.PluginPcFeedback;
import com.jalnoren.plugin.rate.PluginRate;
import com.jalnoren.plugin.removeads.PluginRemoveAds;
import com.jalnoren.plugin.scenepause.PluginScenePause;
import com.jalnoren.plugin.shop.PluginShop;
import com.jalnoren.plugin.startupview.PluginStartupView;
import com.jalnoren.plugin.videoview.PluginVideoView;
import com.jalnoren.utils.UIUtil;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.ModuleManager;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.baseservice.template.BaseAppModule;
import com.ralbetec.jalnoren.overseas.account.babybusui.JalnorenUIImpl;
import com.ralbetec.jalnoren.overseas.account.babybusui.R;
import com.ralbetec.jalnoren.overseas.account.babybusui.callback.AccountViewInitCallback;
import com.ralbetec.jalnoren.overseas.account.base.AccountManager;
import com.ralbetec.jalnoren.overseas.account.base.base.BaseAgreementBusiness;
import com.ralbetec.jalnoren.overseas.account.base.base.BaseAiolosAnalysis;
import com.ralbetec.jalnoren.overseas.account.core.AccountBusinessImpl;
import com.ralbetec.jalnoren.overseas.account.core.AccountDataImpl;
import com.ralbetec.jalnoren.overseas.account.core.PurchaseBusinessImpl;
import com.ralbetec.jalnoren.overseas.account.google.GoogleAccountBusinessImpl;
import com.ralbetec.jalnoren.pc.overseas.fragment.helper.AgreementHelper;
import com.ralbetec.jalnoren.subscribe.PluginSubscribe;
import com.ralbetec.jalnoren.verify.VerifyFormHelper;
import com.superdo.magina.autolayout.AutoLayout;

import java.util.ArrayList;

import java.util.List;
import jonathanfinerty.once.Once;

/**
 * The application: holds the instance that the whole app reads through App.get(), the app's
 * settings and screen metrics, registers the modules and drives their hooks.
 */
public class App extends Application {

    /** Size of the design that the layouts and the game are drawn for (landscape). */
    private static final int DESIGN_WIDTH = 1920;
    private static final int DESIGN_HEIGHT = 1080;

    private static App instance;
    private static final PhoneConf phoneConf = new PhoneConf();
    private static final AppInfo appInfo = new AppInfo();
    private static final GameConf gameConf = new GameConf();

    /** The app may write to the public storage directory. */
    public static boolean writeSDCard;
    /** This device's id. */
    public static String dsn;

    public Activity mainActivity;
    public Activity curActivity;
    /** A view covering the game while it loads; removed by removeSplashView(). */
    public View splashView;

    public Bundle METADATA = new Bundle();
    public int versionCode;
    public String versionName;
    public String channel;
    public String packName;
    public boolean debug;
    public boolean u3d;
    public boolean isScreenVertical;
    public boolean isLockGameBackPress = true;
    public boolean isExitGame4Data;

    public int screenWidth, screenHight;
    public float density;
    public int gameWidth, gameHight, gameLeft, gameTop;
    public int baseWidth = DESIGN_WIDTH, baseHeight = DESIGN_HEIGHT;
    public int adWidth, adHight, adWidthUnit, adHightUnit;
    /** Extra top margin of the app's screens (e.g. below a notch). */
    public int appMTB;

    private final List<Activity> activities = new ArrayList<>();
    private int startedActivities;

    public static App get() {
        return instance;
    }

    public static PhoneConf getPhoneConf() {
        return phoneConf;
    }

    public static AppInfo getAppInfo() {
        return appInfo;
    }

    public static GameConf getGameConf() {
        return gameConf;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        readAppInfo();
        readScreen();
        BBHelper.init(this, debug);
        AutoLayout.init(this, DESIGN_WIDTH, DESIGN_HEIGHT);
        Once.initialise(this);
        registerActivityLifecycleCallbacks(new LifecycleForwarder());
        // the account SDK before the modules: callbacks added while it is unset are dropped
        AccountDataImpl.INSTANCE.init();
        AccountBusinessImpl.INSTANCE.init();
        GoogleAccountBusinessImpl.INSTANCE.init();
        PurchaseBusinessImpl.INSTANCE.init(GooglePlayReceipts.INSTANCE); // receipts from the app's Google Play purchases
        JalnorenUIImpl.INSTANCE.init(new AccountViewInitCallback() {
            @Override
            public boolean isLoginPrivacyDefaultChecked() {
                // where the privacy text is shown (or no switch is set) the parent ticks the box
                List<LoginPrivacySwitchBean> privacy = ConfigManager.getInstance()
                        .getAllConfig(ConfigConstants.LOGIN_PRIVACY_SWITCH, LoginPrivacySwitchBean.class);
                return privacy != null && !privacy.isEmpty() && !privacy.get(0).getShow();
            }

            @Override
            public void doDrawDeleteAccount(String email) {
                // the config's page withdraws the pending deletion
                List<DeleteAccountConfigBean> delete = ConfigManager.getInstance()
                        .getAllConfig(ConfigConstants.DELETE_ACCOUNT_CONFIG, DeleteAccountConfigBean.class);
                if (delete != null && !delete.isEmpty() && !TextUtils.isEmpty(delete.get(0).getWithdrawDeleteAcccountUrl())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(delete.get(0).getWithdrawDeleteAcccountUrl()))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });
        // the agreement links of the account dialogs open the agreement pages
        AccountManager.setAgreementBusiness(new BaseAgreementBusiness() {
            @Override
            public void showUserAgreement(Context context) {
                AgreementHelper.INSTANCE.showUserAgreement(getCurAct(),
                        context.getString(R.string.account_overseas_user_agreement_accui));
            }

            @Override
            public void showPrivacyPolicy(Context context) {
                AgreementHelper.INSTANCE.showPrivacyPolicy(getCurAct(),
                        context.getString(R.string.account_overseas_privacy_accui));
            }
        });
        // account events go to the app's analytics
        AccountManager.setAiolosAnalysis(new BaseAiolosAnalysis() {
            @Override
            public void recordEvent(String eventId, String param1, String param2) {
                AnalysisManager.recordEvent(eventId, param1, param2);
            }
        });
        registerModules();
        startModules();
        ConfigManager.getInstance().requestConfig();
    }

    /**
     * Every module of the build, created and registered here: one line per Plugin* class that
     * compiles, in start order.
     * BaseAppModule/AppModule (Context ctor): ModuleManager.register(new PluginX(this));
     * BBModule (no-arg ctor): ModuleManager.register(new XImp());
     * BasePlugin (no-arg ctor): ModuleManager.register("Name", new PluginY());
     * BBPlugin (no-arg ctor, kept under its class name): ModuleManager.register(new PluginZ());
     */
    protected void registerModules() {
        ModuleManager.register(new PluginBaseService(this));
        ModuleManager.register("Admob", new PluginAdmob());
        ModuleManager.register("Interstitial", new PluginInterstitial());
        ModuleManager.register("RewardedVideo", new PluginRewardedVideo());
        ModuleManager.register("AdManager", new PluginAdManager());
        ModuleManager.register("BannerManager", new PluginBannerManager());
        ModuleManager.register(new PluginJalnorenAd());
        ModuleManager.register("GoogleAd", new PluginGoogleAd());
        ModuleManager.register("JalnorenInterstitial", new PluginJalnorenInterstitial());
        ModuleManager.register(new PluginAdBase(this));
        ModuleManager.register(VerifyFormImp.get());
        VerifyFormHelper.get().init();
        ModuleManager.register(new PluginVideoView(this));
        ModuleManager.register(new PluginStartupView(this));
        ModuleManager.register("ScenePause", new PluginScenePause());
        ModuleManager.register("NineLogo", new PluginNineLogo());
        ModuleManager.register(new PluginShop(this));
        ModuleManager.register("Subscribe", new PluginSubscribe());
        ModuleManager.register("GamePay", new GooglePlayPayMethod());
        ModuleManager.register("RemoveAds", new PluginRemoveAds());
        ModuleManager.register(new PluginRate(this));
        ModuleManager.register(new PluginGoogleUpdate(this));
        ModuleManager.register(new PluginMagicView(this));
        ModuleManager.register(new PluginAppSetting(this));
        ModuleManager.register(new PluginPcAccount(this));
        ModuleManager.register(new PluginPcFeedback(this));
        ModuleManager.register(new PluginAboutUs(this));
    }

    private void startModules() {
        List<BaseAppModule> modules = ModuleManager.getAll(BaseAppModule.class);
        for (BaseAppModule module : modules) {
            module.onApplicationCreate();
        }
        for (BaseAppModule module : modules) {
            module.initSDK();
        }
        for (BaseAppModule module : modules) {
            module.afterSDKInit();
        }
        for (BasePlugin plugin : ModuleManager.getAll(BasePlugin.class)) {
            plugin.onCreate();
        }
    }

    private void readAppInfo() {
        packName = getPackageName();
        try {
            PackageInfo info = getPackageManager().getPackageInfo(packName, 0);
            versionCode = info.versionCode;
            versionName = info.versionName;
            Bundle meta = getPackageManager().getApplicationInfo(packName,
                    PackageManager.GET_META_DATA).metaData;
            if (meta != null) {
                METADATA = meta;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        channel = METADATA.getString("UMENG_CHANNEL", "");
        debug = METADATA.getBoolean("DEBUG", false);
        u3d = METADATA.getBoolean("u3d", false);
        isScreenVertical = METADATA.getBoolean("SCREEN_PROTRAIT", false);
        writeSDCard = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        dsn = UIUtil.getDsn(this);
    }

    /** The game fills the screen; sizes in design units keep the design's aspect at its centre. */
    private void readScreen() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        density = dm.density;
        int longSide = Math.max(dm.widthPixels, dm.heightPixels);
        int shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        screenWidth = isScreenVertical ? shortSide : longSide;
        screenHight = isScreenVertical ? longSide : shortSide;
        gameWidth = screenWidth;
        gameHight = screenHight;
        adWidth = gameWidth;
        adHight = gameHight;
        adWidthUnit = Math.max(1, adWidth / 100);
        adHightUnit = Math.max(1, adHight / 100);
        float scale = Math.min(longSide / (float) DESIGN_WIDTH, shortSide / (float) DESIGN_HEIGHT);
        phoneConf.width = screenWidth;
        phoneConf.height = screenHight;
        phoneConf.widthUnit = Math.round(longSide / scale);
        phoneConf.heightUnit = Math.round(shortSide / scale);
        phoneConf.marginLRUnit = (phoneConf.widthUnit - DESIGN_WIDTH) / 2;
        gameConf.width = gameWidth;
        appInfo.versionCode = versionCode;
    }

    /** The activity in front, or the main one before any has resumed. */
    public Activity getCurAct() {
        return curActivity != null ? curActivity : mainActivity;
    }

    public Activity getCurrentAct() {
        return getCurAct();
    }

    /** The live activity whose toString() is the given string, or null. */
    public Activity getActivityByString(String name) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.toString().equals(name)) {
                return activity;
            }
        }
        return null;
    }

    public void removeSplashView() {
        View view = splashView;
        splashView = null;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Starts the app again from its launcher screen. */
    public void restart() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent == null) {
            intent = new Intent(this, MainActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /** Leaves the app: the modules' onExit, then every activity finishes. */
    public void exit() {
        for (BaseAppModule module : ModuleManager.getAll(BaseAppModule.class)) {
            module.onExit();
        }
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /** Tracks the activities and hands their lifecycle on to the modules. */
    private class LifecycleForwarder implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
            for (BaseAppModule module : ModuleManager.getAll(BaseAppModule.class)) {
                module.onActivityCreated(activity, savedInstanceState);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (startedActivities++ == 0) {
                for (BaseAppModule module : ModuleManager.getAll(BaseAppModule.class)) {
                    module.onAppForeground();
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            curActivity = activity;
            for (BaseAppModule module : ModuleManager.getAll(BaseAppModule.class)) {
                module.onActivityResumed(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            for (BaseAppModule module : ModuleManager.getAll(BaseAppModule.class)) {
                module.onActivityPaused(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (startedActivities > 0 && --startedActivities == 0) {
                for (BaseAppModule module : ModuleManager.getAll(BaseAppModule.class)) {
                    module.onAppBackground();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
            if (curActivity == activity) {
                curActivity = null;
            }
            for (BaseAppModule module : ModuleManager.getAll(BaseAppModule.class)) {
                module.onActivityDestroyed(activity);
            }
        }
    }

    /** The screen in pixels and in design units. */
    public static class PhoneConf {
        public int width, height;
        public int widthUnit, heightUnit;
        /** Design units on each side beyond the design's width. */
        public int marginLRUnit;
    }

    public static class AppInfo {
        private int versionCode;

        public int getVersionCode() {
            return versionCode;
        }
    }

    /** The game surface's size in pixels. */
    public static class GameConf {
        private int width;

        public int getWidth() {
            return width;
        }
    }
}
