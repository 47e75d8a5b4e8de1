/*
 * Holds the startup view's splash ad record as shared singleton state, and derives paths, flags,
 * analytics and click handling from it. initData must run first: it fetches a JSON string from one
 * of two ad sources, chosen by whether the app is the international build, and keeps only the
 * first parsed ADMediaBean. Most getters and click paths read that cached record and fall back to
 * an empty string, false or an early return when it is null. A click goes through onClick to
 * either the native branch, which opens the app, asks for parent verification or acts at once, or
 * the self-ad branch, which records analytics and builds an OpenAppBean that trackAndOpenApp
 * opens. parentVerified is set by onParentVerified and cleared by initData, so a passed
 * verification only counts for the record that is currently loaded.
 */
package com.jalnoren.plugin.startupview.managers

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import com.jalnoren.analytics.AiolosAnalytics
import com.jalnoren.app.App
import com.jalnoren.bean.ADMediaBean
import com.jalnoren.bean.AnalysisBean
import com.jalnoren.bean.MaterialBean
import com.jalnoren.bean.OpenAppBean
import com.jalnoren.bean.ShowVerifyInfoBean
import com.jalnoren.channel.ChannelUtil
import com.jalnoren.managers.AppAdManager
import com.jalnoren.plugin.startupview.R
import com.jalnoren.plugin.startupview.common.StartupViewUmHelper
import com.jalnoren.plugins.pao.BBAdSystemPao
import com.jalnoren.plugins.pao.GoogleAdPao
import com.jalnoren.plugins.pao.VerifyPao
import com.jalnoren.umeng.UmengAnalytics
import com.jalnoren.utils.ApkUtil
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.BitmapUtil
import com.jalnoren.utils.BusinessAdUtil
import com.jalnoren.utils.BusinessMarketUtil
import com.jalnoren.utils.CollectionUtil
import com.jalnoren.utils.MarketUtil
import com.jalnoren.utils.NetUtil
import com.jalnoren.utils.TimeUtil
import com.jalnoren.utils.UIUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import jonathanfinerty.once.Once
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * 描述：处理广告数据
 */
object DataHandler {
    private const val logTag = "PluginStartupView"

    /**
     * First record from the last initData; it stays null until initData runs, and also when the
     * source returns nothing or an empty list.
     */
    private var adMedia: ADMediaBean? = null
    /**
     * Set by prepareOpenApp and read by trackAndOpenApp; it keeps the previous click's bean until
     * the next prepareOpenApp replaces it.
     */
    private var openAppBean: OpenAppBean? = null
    /**
     * True only after onParentVerified; initData resets it, so a newly loaded record needs
     * verification again.
     */
    private var parentVerified = false

    /**
     * Once key that lets onClick handle at most one click per second.
     */
    private const val clickOnceKey = "ONCE_PLUGIN_STARTUPRE_CLICK"
    private const val f3MetaKey = "F3"


    /**
     * 获取数据
     */
    fun initData() {
        // Both are reset before fetching, so a failed or empty fetch leaves no stale record or
        // verification from an earlier call.
        adMedia = null
        parentVerified = false
        val dataStr = if (ApkUtil.isInternationalApp()) { // 国际版
            GoogleAdPao.getADData("1")
        } else {
            BBAdSystemPao.getADData("1")
        }
        BBLogUtil.i(logTag, "getdata: $dataStr")
        if (!TextUtils.isEmpty(dataStr)) {
            // A single JSON object is wrapped so that both shapes parse as a list: "{...}" becomes
            // "[{...}]", while "[...]" passes unchanged.
            val newDataStr = if (dataStr.startsWith("{")) "[$dataStr]" else dataStr
            val dataList =
                Gson().fromJson<List<ADMediaBean>>(newDataStr, object : TypeToken<List<ADMediaBean>>() {}.type)
            // Only the first entry is kept; any further entries are ignored.
            if (dataList != null && dataList.isNotEmpty()) {
                adMedia = dataList[0]
            }
        }
    }

    /**
     * 是否是第三方广告
     */
    val isThirdPartyAd: Boolean
        get() = BusinessAdUtil.isThirdAd(adMedia?.adType)

    /**
     * 是否是自有广告
     */
    val isSelfAd: Boolean
        get() = BusinessAdUtil.isSelfAd(adMedia?.adType)

    /**
     * 是否开启F3配置
     */
    val isF3Enabled: Boolean
        get() = App.get().METADATA.getBoolean(f3MetaKey, false)

    /**
     * 是否需要显示素材标识信息
     */
    val isShowMark: Boolean
        get() = TextUtils.equals("1", adMedia?.showMark)

    /**
     * 是否是国际版或者华为版
     */
    val isHuaweiOrInternational: Boolean
        get() = (ChannelUtil.isHuawei4SDK() || ApkUtil.isDomesticChannelInternationalApp()
                || ApkUtil.isInternationalApp())

    /**
     * 是否首发且不是国内渠道的国际版
     */
    val isFirstPublishNonDomestic: Boolean
        get() = ApkUtil.isFirstPublish() && !ApkUtil.isDomesticChannelInternationalApp()

    /**
     * 是否为原生广告
     */
    val isNativeAd: Boolean
        get() = BusinessAdUtil.isAd(adMedia?.adType)

    /**
     * 是否有数据
     */
    val hasAdData: Boolean
        get() = adMedia != null

    /**
     * 广告或wifi是否可用
     */
    val isAdOrWifiAvailable: Boolean
        get() = ("ad" == adMedia?.adType) || ("thirdad" == adMedia?.adType)
                || NetUtil.isWiFiActive()

    /**
     * 获取广告启动图本地路径
     */
    val imagePath: String
        get() {
            val adMedia = adMedia ?: return ""
            // Default splash images are read from assets and get the asset URL prefix; ad records
            // join folderPath with the material image for the current screen orientation; every
            // other type uses localImagePath as stored.
            return if (BusinessAdUtil.isDefaultAd(adMedia.adType)) { // 默认开屏
                "file:///android_asset/" + adMedia.localImagePath
            } else if (BusinessAdUtil.isAd(adMedia.adType)) { // 广告
                val material = getFirstMaterial()
                // An ad record without any material gives an empty path instead of a folder-only
                // path.
                material?.let { adMedia.folderPath + "/" + it.getADImageByScreenOrientation() } ?: ""
            } else { // 其他素材
                "${adMedia.localImagePath}"
            }
        }

    fun getAdMedia(): ADMediaBean? {
        return adMedia
    }

    /**
     * 获取素材
     */
    fun getFirstMaterial(): MaterialBean? {
        // takeIf lets only a list that CollectionUtil reports as non-empty through, so get(0) is
        // never called on an empty list.
        return adMedia?.mvMaterialList?.takeIf {
            CollectionUtil.isNoEmpty(it)
        }?.get(0)
    }

    /**
     * 获取音频路径
     */
    fun getAudioPath(): String {
        // Joins folderPath and the first material's audio name with "/"; the result is empty only
        // when there is no material. The video and first-frame getters below follow the same
        // pattern.
        return getFirstMaterial()?.let {
            adMedia?.folderPath + "/" + it.audio
        } ?: ""
    }

    /**
     * 获取视频路径
     */
    fun getVideoPath(): String {
        return getFirstMaterial()?.let {
            adMedia?.folderPath + "/" + it.video
        } ?: ""
    }

    /**
     * 获取视频第一帧路径
     */
    fun getVideoFirstFramePath(): String {
        return getFirstMaterial()?.let {
            adMedia?.folderPath + "/" + it.videoFirstFrame
        } ?: ""
    }

    /**
     * 获取版权信息
     */
    val copyRight: String
        get() {
            var year = TimeUtil.getNowYear()
            // 年份小于2018时加一年
            if (year < 2018) {
                // A device year of 2016 is shown as 2017; the year is raised by one, not set to
                // 2018, and years from 2018 onward are used unchanged.
                year = year + 1
            }
            //乐园的版权信息
            val copyrightRes =
                if (ApkUtil.isLY()) R.string.copyright_ly else R.string.copyright
            // The chosen string resource is a format pattern that receives the year as its single
            // argument.
            return String.format(UIUtil.getString(copyrightRes), year)
        }

    /**
     * 记录开启时间和次数
     */
    fun recordShowTime() {
        val adMedia = adMedia ?: return
        // For example, mediaType "5" and ident "abc" give "5_1_abc"; the middle "1" is the same
        // literal that initData passes to getADData.
        val ident = adMedia.mediaType + "_1_" + adMedia.ident
        BBAdSystemPao.writeShowTime(ident, adMedia.updateTime, adMedia.showNum, adMedia.mediaType)
    }

    /**
     * 点击事件，（类似于防抖处理）
     */
    fun onClick() {
        // The key is marked before the null check, so even a click with no data starts the
        // one-second window, and a second click inside it returns here.
        if (Once.beenDone(TimeUnit.SECONDS, 1, clickOnceKey)) {
            return
        }
        Once.markDone(clickOnceKey)
        BBLogUtil.e(logTag, "click")
        if (adMedia == null) { // 数据为空，不处理
            return
        }
        when {
            // Order matters: the native check runs first, third-party ads are left alone, and
            // everything else, default ads included, goes to handleAdClick.
            isNativeAd  -> handleNativeClick() // 原生广告
            isThirdPartyAd  -> return
            else  -> handleAdClick()  // app自身的广告
        }
    }

    /**
     * 原生广告点击事件
     */
    private fun handleNativeClick() {
        // The click event is sent before the record is checked.
        StartupViewUmHelper.sendNativeAdClick(true)
        val adMedia = adMedia ?: return
        // openType "1" opens the app with no parent check. Otherwise verification is requested
        // only when it is required and not yet passed; after it passes, onParentVerified runs
        // doParentVerifiedAction.
        if (adMedia.openType == "1") { //自有应用内跳转,安装/下载/打开
            prepareOpenApp()
        } else if (BusinessAdUtil.isHaveToParentVerify(adMedia.isParentVerify) && (!parentVerified)) { //进行家长验证
            VerifyPao.showVerify(1, 8101, "1")
        } else if (BusinessAdUtil.isHaveToParentVerifyAction(adMedia.openType)) { //直接跳转/外部浏览器
            doParentVerifiedAction()
        }
    }

    /**
     * 准备打开应用
     * 1. 构建OpenApp对象
     * 2. 统计并打开应用
     */
    private fun prepareOpenApp() {
        // openAppBean has to be assigned before trackAndOpenApp, which reads it instead of taking
        // a parameter.
        openAppBean = buildOpenAppBean()
        trackAndOpenApp(true)
    }

    /**
     * 执行家长验证的动作：打开包名／外部浏览器浏览
     */
    private fun doParentVerifiedAction() {
        val adMedia = adMedia ?: return
        AppAdManager.get().doActionWithParentVerified(
            "1",
            adMedia.openType,
            adMedia.appLink,
            adMedia.adID,
            adMedia.isSystemBrowser,
            ""
        )
    }

    /**
     * 点击应用广告
     */
    private fun handleAdClick() {
        StartupViewUmHelper.sendAppAdClick(true)

        // 区分广告类型，自定义推荐
        if (adMedia?.mediaType == "5") {
            UmengAnalytics.get()
                .sendEvent("9aa286b3c8174e299db3c6a739effe7b", adMedia!!.pushId)
        }
        AiolosAnalytics.get()
            .recordEvent("EADB1E00-F54F-0A83-4C6E-4C1A400515AF", adMedia!!.appKey)
        // Default ads skip the oid click report, but they still send both click events above.
        if (!BusinessAdUtil.isDefaultAd(adMedia?.adType)) { // 默认广告不记录
            AppAdManager.get().sendAiolos4OidDataWithClick("1", adMedia?.oid)
        }
        prepareOpenApp()
    }

    /**
     * 构建OpenApp对象
     */
    private fun buildOpenAppBean(): OpenAppBean {
        // When adMedia is null, the bean carries only the verify info set below.
        val openAppBean = OpenAppBean()
        adMedia?.also { adMedia ->
            openAppBean.appKey = adMedia.appKey
            openAppBean.appName = adMedia.appName
            openAppBean.type = "1"
            openAppBean.adType = adMedia.adType
            openAppBean.url = adMedia.appLink
            openAppBean.adId = adMedia.adID
            openAppBean.adOpenMarketAnalysisKey = "b3b04d4765464b348d552580483853b4"
            // Ad types get eight ad events, mediaType "5" gets four push events, and all other
            // records get four download events.
            val analysis = if (BusinessAdUtil.isAd(adMedia.adType)) {
                buildAdAnalysisEvents()
            } else {
                if (adMedia.mediaType == "5") buildPushEvents()
                else buildDownloadEvents()
            }
            openAppBean.analysisBeanList = analysis
        }
        val showVerifyInfoBean = ShowVerifyInfoBean()
        // The verify info is fixed for every bean; trackAndOpenApp(false) removes it before
        // opening.
        showVerifyInfoBean.verifyKind = 6
        showVerifyInfoBean.requestCode = 8001
        showVerifyInfoBean.verifyPlace = "开屏"
        openAppBean.showVerifyInfoBean = showVerifyInfoBean
        return openAppBean
    }

    /**
     * 构建下载事件
     */
    private fun buildDownloadEvents(): List<AnalysisBean> {
        // Builds four beans with status "1" to "4" that share apiTag "2", str2 and str3; only str1
        // differs between them.
        val analysisList: MutableList<AnalysisBean> = java.util.ArrayList()
        val analysisBean = AnalysisBean()
        analysisBean.status = "1"
        analysisBean.apiTag = "2"
        analysisBean.str1 = "d716026a67684c4895e7ff0db8917512"
        // str2 is a label: "默认图" for default ads, "通龄" for all-age self ads, and otherwise a label
        // derived from mediaAge.
        analysisBean.str2 = if (BusinessAdUtil.isDefaultAd(adMedia!!.adType)) {
            "默认图"
        } else if (BusinessAdUtil.isAllAgeSelfAd(adMedia!!.mediaType)) {
            "通龄"
        } else {
            BusinessAdUtil.getStrFromMediaAge(adMedia!!.mediaAge)
        }
        analysisBean.str3 =
            if (BusinessAdUtil.isDefaultAd(adMedia!!.adType)) adMedia!!.appKey else adMedia!!.adID
        analysisList.add(analysisBean)
        // If a clone fails, the list keeps what was added before the failure, which can be just
        // the status "1" bean.
        try {
            var analysis = analysisBean.clone() as AnalysisBean
            analysis.status = "2"
            analysis.str1 = "418e3b49b3ba493dae094fa0d55e434c"
            analysisList.add(analysis)
            analysis = analysisBean.clone() as AnalysisBean
            analysis.status = "3"
            analysis.str1 = "0a61410f0f0e482192367048c552944d"
            analysisList.add(analysis)
            analysis = analysisBean.clone() as AnalysisBean
            analysis.status = "4"
            analysis.str1 = "b166bb0133864069b0e59fced80d472b"
            analysisList.add(analysis)
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
        }
        return analysisList
    }

    /**
     * 构建广告事件
     */
    private fun buildAdAnalysisEvents(): List<AnalysisBean> {
        // Builds eight events: statuses "1" to "4" with apiTag "1", then copies of those four with
        // apiTag "3". For example, events[5] is status "2" with apiTag "3".
        val events: MutableList<AnalysisBean> = java.util.ArrayList()
        val event = AnalysisBean()
        event.status = "1"
        event.apiTag = "1"
        event.str1 = "D5DF1AE929D342BF75BA5DE593AE1624"
        event.str2 = adMedia!!.adID
        events.add(event)
        //复制三份
        try {
            var temp = event.clone() as AnalysisBean
            temp.status = "2"
            temp.str1 = "CEBB467BBF3665B9C0884C96883893B8"
            events.add(temp)
            temp = event.clone() as AnalysisBean
            temp.status = "3"
            temp.str1 = "22862B4BB7CB9A61EA7E4CAFA57E849A"
            events.add(temp)
            temp = event.clone() as AnalysisBean
            temp.status = "4"
            temp.str1 = "1AB17F2743BC86FA7DD09E56A7D1590B"
            events.add(temp)

            //复制 事件1-4，修改TAG
            temp = event.clone() as AnalysisBean
            temp.apiTag = "3"
            events.add(temp)
            // Clones come from events[1] to events[3] rather than from event, so these copies keep
            // statuses "2" to "4" and their own str1.
            temp = events[1].clone() as AnalysisBean
            temp.apiTag = "3"
            events.add(temp)
            temp = events[2].clone() as AnalysisBean
            temp.apiTag = "3"
            events.add(temp)
            temp = events[3].clone() as AnalysisBean
            temp.apiTag = "3"
            events.add(temp)
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
        }
        return events
    }

    /**
     * 自定义推荐
     */
    private fun buildPushEvents(): List<AnalysisBean> {
        // Builds four events with statuses "1" to "4" and apiTag "1"; each one carries pushId in
        // str2.
        val events: MutableList<AnalysisBean> = java.util.ArrayList<AnalysisBean>()
        val event = AnalysisBean()
        event.status = "1"
        event.apiTag = "1"
        event.str1 = "afae1258b339441da3a39709ac91716f"
        event.str2 = adMedia!!.pushId
        events.add(event)
        //复制三份
        try {
            var temp = event.clone() as AnalysisBean
            temp.status = "2"
            temp.str1 = "25f04e6056254b8fab75408ba436c005"
            temp.str2 = adMedia!!.pushId
            events.add(temp)
            temp = event.clone() as AnalysisBean
            temp.status = "3"
            temp.str1 = "f8106d0a96ed46748b6086ecd14fa0d0"
            temp.str2 = adMedia!!.pushId
            events.add(temp)
            temp = event.clone() as AnalysisBean
            temp.status = "4"
            temp.str1 = "9ad8fec477a7401993a3368314233608"
            temp.str2 = adMedia!!.pushId
            events.add(temp)
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
        }
        return events
    }

    /**
     * 开屏加载广告数据 & 应用数据 埋点
     *
     * @param loadAdType     广告／应用 type
     * @param loadSourceType 来源 type
     */
    fun sendAiolosAppLoadingTimes(loadAdType: Int, loadSourceType: Int) {
        // Nothing is recorded when there is no record or when loadAdType is not 2.
        if (adMedia != null) {
            // 只统计类型2
            if (loadAdType != 2) return
            //加载类型
            val loadType = when (HotLoadingLogic.timeType) {
                "LESS_5_MINUTE"   -> "5分钟内"
                "LESS_1_HOUR"     -> "5分钟-1小时"
                "GREATER_1_HOUR"  -> "大于1小时"
                else -> ""
            }
            //来源类型
            val sourceType = when (loadSourceType) {
                // Source types 1 to 4 map to labels; any other value is recorded as "无". An
                // unknown timeType above is recorded as an empty label.
                1    -> "默认开屏"
                2    -> "直客广告"
                3    -> "自媒体"
                4    -> "第三方广告"
                else -> "无"
            }
            AiolosAnalytics.get()
                .recordEvent("M477DCA3F_49B2_3DA5_5248_E372D45BCD35", loadType, sourceType)
        }
    }

    /**
     * 获取版权logo的bitmap
     */
    fun loadLogoBitmap(context: Context, logoPosition: String?): Bitmap? {
        //显示厂商标志
        val filename = if ("CENTER" == logoPosition) {
            "res/img/f2_logo_center.png"
        } else {
            "res/img/f2_logo_left.png"
        }
        // Only an exact "CENTER" picks the centred logo; null or any other value picks the left
        // logo.
        return BitmapUtil.getBitmapFromAssets(context, filename)
    }

    /**
     * 判断安装状态，统计，并打开应用
     * @param showLog 为false时清空家长验证信息
     */
    fun trackAndOpenApp(showLog: Boolean) {
        // 设置aiolos数据
        val adMedia = adMedia!!
        // The install status is worked out only for non-ad records. The checks run in order, so an
        // app that is both installed and downloaded reports "打开".
        if (!BusinessAdUtil.isAd(adMedia.adType)) {
            val packageName = adMedia.appKey
            // 判断要操作的应用情况：下载，跳转下载，安装，打开
            val status = when {
                ApkUtil.isInstalled(packageName)                -> "打开"
                ApkUtil.isDownloaded(packageName)               -> "安装"
                BusinessMarketUtil.checkDownloadMarket()   -> "跳转渠道"
                else                                            -> "下载"
            }
            // When the status needs the network and there is none, this returns before tracking
            // and before opening anything.
            if ((status == "跳转渠道" || status == "下载") && !NetUtil.isNetActive()) {
                return
            }
            // The package name itself is the key, with the status as its value.
            val params = HashMap<String, String>().apply {
                put(packageName, status)
                if (adMedia.mediaType == "5") {
                    put("tcs", "自定义推荐_" + adMedia.pushId)
                }
            }
            AiolosAnalytics.get().startTrack("ZMT001", params)
            AiolosAnalytics.get()
                .recordEvent("4FC79383-302E-96AD-CAF6-848FEADB6468", status)
        }
        // 不保留家长验证信息
        if (!showLog) {
            // prepareOpenApp passes true, so verify info is kept on the click path; only callers
            // that pass false drop it.
            openAppBean?.showVerifyInfoBean = null
        }
        // 打开应用
        MarketUtil.openRecommendApp(openAppBean)
    }

    /**
     * 家长验证通过后执行跳转动作
     */
    fun onParentVerified() {
        // The flag is set before the action, so later native clicks on the same record skip the
        // verification branch.
        parentVerified = true
        doParentVerifiedAction()
    }
}
