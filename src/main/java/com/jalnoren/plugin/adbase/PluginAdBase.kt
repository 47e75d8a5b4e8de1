/*
 * Plugs the ad implementations into AdManager and routes app, engine, activity and account events
 * to the ad helpers. initSDK registers this module as an engine listener and fills each AdManager
 * slot. afterSDKInit then decides whether to start the ad SDK, based on the process,
 * LocaleHelper.checkCountry() and, in child processes, the UMP consent. Later calls are forwarded:
 * foreground and background changes go to JalnoRenAdStrategy and RxBus, activity events go to
 * BannerManager, and parent-center insert calls go to PcInsertHelp. The companion's login and
 * member flags hold the last seen account state, and a change in either one makes the module
 * request the ad config again.
 */
package com.jalnoren.plugin.adbase

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.jalnoren.base.ConstTag
import com.jalnoren.bean.WeMediaData
import com.jalnoren.helper.LocaleHelper
import com.jalnoren.plugin.adbase.banner.BannerManager
import com.jalnoren.plugin.adbase.core.AppActivateManager
import com.jalnoren.plugin.adbase.pcinsert.PcInsertHelp
import com.jalnoren.plugin.adbase.utils.AdBaseUtil
import com.jalnoren.plugin.adbase.wemedia.WeMediaClickCallbackManager
import com.jalnoren.plugins.ad.AdManager
import com.jalnoren.plugins.interfaces.IADSendDataCallback
import com.jalnoren.plugins.interfaces.IAdBase
import com.jalnoren.plugins.interfaces.IWeMediaCallback
import com.jalnoren.plugins.pao.UmpPao
import com.ralbetec.jalnoren.ad.strategy.api.JalnoRenAdStrategy
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.baseservice.engine.EngineListener
import com.ralbetec.jalnoren.baseservice.engine.EngineManager
import com.ralbetec.jalnoren.baseservice.template.BaseAppModule
import com.ralbetec.jalnoren.overseas.account.base.AccountManager
import com.ralbetec.jalnoren.overseas.account.base.callback.AccountCallback
import com.ralbetec.jalnoren.utils.RxBus

/**
 * 广告基础组件
 */
class PluginAdBase(context: Context) : BaseAppModule<Any>(context), IAdBase, EngineListener {

    /**
     * Returns the module itself, so whoever gets the implementation calls these IAdBase methods
     * directly.
     */
    override fun getModuleImpl(): Any {
        return this
    }

    override fun getModuleName(): String = "AdBase"

    override fun desc(): String = "广告基础组件22"

    override fun autoRegister(): Boolean = true

    override fun initSDK() {
        //广告SDK依赖引擎的生命周期
        EngineManager.addListener(this)
        // Each injection stores a new instance in its AdManager slot, so calling initSDK again
        // replaces every earlier instance.
        injectionBanner()
        injectionBannerVideo()
        injectionBannerSplash()
        injectionInterstitial()
        injectionRewordVideo()
        injectionWelcomeActivity()
        injectionWelcomeRightBottom()
        injectionWelcomeInsert()
    }

    override fun afterSDKInit() {
        super.afterSDKInit()
        // Activation runs in every process, before the check that decides whether the ad SDK
        // starts.
        AppActivateManager.activate()
        // The main process starts the ad SDK here only when checkCountry() returns false. Only the
        // main process creates the debug page and listens for account changes.
        if (BBHelper.isMainProcess()) {//主进程
            //不支持UMP的国家，直接初始化广告SDK
            if (!LocaleHelper.checkCountry()) {
                LogUtil.d("UmpManager", "不支持UMP功能的国家，直接触发广告SDK初始化和请求")
                initAdSDK()
            }

            //调试模式需要
            DebugHelper.createDebugSystemPage()
            initAccountListener()
        } else {
            // A child process starts the ad SDK when checkCountry() is false or
            // UmpPao.canRequestAds() is true. According to the log text, that consent value comes
            // from the main process over IPC.
            if (!LocaleHelper.checkCountry() || UmpPao.canRequestAds()) {//子进程只查询UMP中同意发送数据再做初始化
                LogUtil.d("UmpManager", "子进程，非欧盟32国，或者通过ipc获取主进程ump值进行初始化")
                initAdSDK()
            }
        }
    }

    /**
     * 初始化广告SDK
     */
    override fun initAdSDK() {
        AdBaseManager.init()
    }

    override fun onAppForeground() {
        super.onAppForeground()
        // Posting true on "IS_PLAY_REWARD_AD" tells RxBus subscribers that rewarded video may play
        // while the app is in the foreground.
        JalnoRenAdStrategy.onForeground()
        //开启播放激励视频广告
        RxBus.get().post("IS_PLAY_REWARD_AD", true)
    }

    override fun onAppBackground() {
        super.onAppBackground()
        // The mirror of onAppForeground: posting false blocks rewarded video playback while the
        // app is in the background.
        JalnoRenAdStrategy.onBackground()
        //禁止播放激励视频广告
        RxBus.get().post("IS_PLAY_REWARD_AD", false)
    }

    override fun onEngineStart() {
        ConstTag.log("startup_flow", "onEngineStart")
    }

    override fun onGameStart() {
        ConstTag.log("startup_flow", "onGameStart")
    }

    override fun onGameLoaded() {
        // The qualified super call runs EngineListener's version of onGameLoaded, not the
        // BaseAppModule one.
        super<EngineListener>.onGameLoaded()
        ConstTag.log("startup_flow", "onGameLoaded")
        // The first ad load happens when the game finishes loading, not when the engine or the
        // game starts.
        AdBaseManager.tryFirstLoadAdByGameStart()
    }

    override fun onGameCompleted() {
        ConstTag.log("startup_flow", "onGameCompleted")
    }

    override fun onGameExit() {
        ConstTag.log("startup_flow", "onGameExit")
    }

    /**
     * 注入横幅广告
     */
    private fun injectionBanner() {
        AdManager.banner = InjectionBanner()
    }

    /**
     * 注入Splash横幅广告
     */
    private fun injectionBannerSplash() {
        AdManager.bannerSplash = InjectionBannerSplash()
    }

    /**
     * 注入横幅视频广告
     */
    private fun injectionBannerVideo() {
        AdManager.bannerVideo = InjectionBannerVideo()
    }

    /**
     * 注入插屏广告
     */
    private fun injectionInterstitial() {
        AdManager.interstitial = InjectionInterstitial()
    }

    /**
     * 注入激励广告
     */
    private fun injectionRewordVideo() {
        AdManager.rewordVideo = InjectionRewordVideo()
    }

    /**
     * 注入欢迎页广告
     */
    private fun injectionWelcomeActivity() {
        AdManager.welcomeActivity = InjectionWelcomeActivity()
    }

    /**
     * 注入欢迎页右下小广告
     */
    private fun injectionWelcomeRightBottom() {
        AdManager.welcomeRightBottom = InjectionWelcomeRightBottom()
    }

    /**
     * 注入欢迎页插屏广告
     */
    private fun injectionWelcomeInsert() {
        AdManager.welComeInsert = InjectionWelcomeInsert()
    }

    /**
     * 注册账号状态监听器，登录或会员状态变化时重新请求广告配置
     */
    private fun initAccountListener() {
        // Stores the current account state before the callback is registered. Without it, the
        // first user-data change would be compared against the default false values and could
        // request the config when nothing changed.
        val data = AccountManager.data
        isLogin = data.isLogin
        isMember = data.isMembers

        AccountManager.addAccountCallback(object : AccountCallback {
            override fun onChangeInAppOrder() {
                // 内购订单状态变更
                super.onChangeInAppOrder()
            }

            override fun onChangeUserData() {
                // 用户信息变更
                super.onChangeUserData()
                val isLogin = AccountManager.data.isLogin
                val isMember = AccountManager.data.isMembers
                // Example: the stored state is login=true, member=false, and the new data is
                // login=true, member=true. The member flag differs, so requestAdConfig() runs. The
                // flags are updated afterwards whether or not they changed.
                if (PluginAdBase.isLogin != isLogin || PluginAdBase.isMember != isMember) {
                    requestAdConfig()
                }
                PluginAdBase.isLogin = isLogin
                PluginAdBase.isMember = isMember
            }

            override fun onLoginStateChange(isLoggedIn: Boolean) {
                // 用户登陆态变更
                super.onLoginStateChange(isLoggedIn)
            }
        })
    }

    override fun showAdParentCenterInsert(container: ViewGroup?) {//切换中心显示插屏广告
        PcInsertHelp.show(container)
    }

    override fun closeParentCenterInsert(activity: Context?) {//插屏关闭
        // Passes the Context as received, so it may be null; PcInsertHelp handles the cleanup.
        PcInsertHelp.onDestroy(activity)
    }

    /**
     * Uses the same ad type, 16, that isAdParentCenterInsertCanLoad checks.
     */
    override fun parentCenterInsertReleaseAudio() {//切换中心页面离开清空音频
        // 16：切换中心插屏广告类型
        AdBaseUtil.releaseAudio(16)
    }

    override fun parentCenterInsertOnPause(activity: Activity?) {//PCActivity调用此方法
        PcInsertHelp.onPause(activity)
    }

    override fun parentCenterInsertOnResume(activity: Activity?) {//PCActivity调用此方法
        PcInsertHelp.onResume(activity)
    }

    override fun loadAdParentCenterInsert(callback: IWeMediaCallback?) {//加载插屏
        PcInsertHelp.load(callback)
    }

    override fun isAdParentCenterInsertCanLoad(): Boolean {//能否显示插屏
        // 16 is the parent-center insert ad type, the same value parentCenterInsertReleaseAudio
        // passes.
        return isAdCanLoad(16)
    }

    override fun sendDataWhenExit(callback: IADSendDataCallback) {
        // The callback's onFinish runs only when JalnoRenAdStrategy invokes the completion lambda.
        JalnoRenAdStrategy.sendDataWhenExit(BBHelper.getAppContext()) {
            callback.onFinish()
        }
    }

    override fun weMediaNext(appKey: String?, appName: String?, places: String?, isCancel: Boolean) {
        // Copies the arguments into a WeMediaData as they are; null strings and the cancel flag
        // are passed on unchanged.
        val weMediaData = WeMediaData()
        weMediaData.setAppKey(appKey)
        weMediaData.setAppName(appName)
        weMediaData.setCancel(isCancel)
        weMediaData.setPlaces(places)

        WeMediaClickCallbackManager.getInstance().weMediaNext(weMediaData)
    }

    override fun isAdCanLoad(type: Int): Boolean {
        return AdBaseManager.isAdCanLoad(type)
    }

    override fun requestAdConfig() {
        // Always passes false to AdBaseManager.requestAdConfig.
        AdBaseManager.requestAdConfig(false)
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        // Runs after super, like onActivityResumed. onActivityDestroyed reverses this order and
        // lets BannerManager clean up before super.
        BannerManager.onPause(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        BannerManager.onResume(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        BannerManager.onDestroy(activity)
        super.onActivityDestroyed(activity)
    }

    companion object {

        /**
         * Kept in the companion, so they are shared by every instance. Only initAccountListener
         * and its callback write them, and that happens only in the main process.
         */
        private var isLogin = false
        private var isMember = false
    }
}
