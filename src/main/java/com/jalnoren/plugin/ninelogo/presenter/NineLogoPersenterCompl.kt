/*
 * Drives the nine-logo screen for ad slot "19". loadData parses the JSON ad list from GoogleAdPao,
 * keeps entries whose image can be found, records an impression for each and hands the list to the
 * view. handleClick records click events, then launches the app if it is installed or opens it in
 * the market. If the app is missing and there is no network, it warns the user instead, by toast
 * and sound or by an offline screen. The remaining methods pass show times, preloading and
 * blacklist refresh to GoogleAdPao under the same slot.
 */
package com.jalnoren.plugin.ninelogo.presenter

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.text.TextUtils

import com.jalnoren.analytics.AiolosAnalytics
import com.jalnoren.app.App
import com.jalnoren.bean.OpenAppBean
import com.jalnoren.plugin.ninelogo.NineLogoAiolosKey
import com.jalnoren.plugin.ninelogo.R
import com.jalnoren.plugin.ninelogo.model.NineLogoBean
import com.jalnoren.plugin.ninelogo.view.INineLogoView
import com.jalnoren.plugins.pao.GoogleAdPao
import com.jalnoren.utils.ApkUtil
import com.jalnoren.utils.MarketUtil
import com.jalnoren.utils.NetUtil
import com.jalnoren.utils.ToastUtil
import com.jalnoren.utils.UIUtil

import java.io.File

import org.json.JSONArray
import org.json.JSONObject

/**
 * 逻辑控制层
 */
class NineLogoPersenterCompl(private val view: INineLogoView) : INineLogoPersenter {
    /*没有网络时播放提示音*/
    private var mediaPlayer: MediaPlayer? = null

    /**
     * 声音资源文件
     */
    private val soundPath = "sound/nowifi_we_re.mp3"

    /**
     * The impression in loadData and the click in handleClick both pass this id as the event
     * value.
     */
    private fun buildSeqId(bean: NineLogoBean): String {
        return GoogleAdPao.getSeqId(bean.appKey, bean.localImagePath, "19")
    }

    override fun loadData() {
        val beanList = ArrayList<NineLogoBean>()
        val adDataStr = GoogleAdPao.getADData("19")
        // If the string is null or empty, parsing is skipped and the view gets an empty list.
        if (!TextUtils.isEmpty(adDataStr)) {
            // Any JSON or asset error ends the loop, but the beans added so far are still shown.
            try {
                val jsonArray = JSONArray(adDataStr)
                val length = jsonArray.length()
                for (i in 0 until length) {
                    val jo = jsonArray.getJSONObject(i)
                    val bean = NineLogoBean()
                    bean.appName = jo.optString("appName")
                    bean.appKey = jo.optString("appKey")
                    bean.localImagePath = jo.optString("localImagePath")
                    bean.openUrl = jo.optString("appLink")
                    bean.showNum = jo.optString("showNum")
                    bean.updateTime = jo.optString("updateTime")
                    bean.adId = jo.optString("adID")
                    bean.mediaAge = jo.optString("mediaAge")
                    bean.adType = jo.optString("adType")
                    bean.tag = jo.optString("tag", "0")
                    bean.ident = jo.optString("ident")
                    // An entry is kept only if its image can be reached. Paths starting with
                    // res/img/ are opened from the APK assets, where a missing file throws and
                    // ends parsing for the remaining entries. Other paths are checked on disk.
                    if (!TextUtils.isEmpty(bean.localImagePath) &&
                        (if (bean.localImagePath!!.startsWith("res/img/")) {
                            App.get().assets.open(bean.localImagePath!!).use { it != null }
                        } else {
                            File(bean.localImagePath!!).exists()
                        })
                    ) {
                        beanList.add(bean)
                        AiolosAnalytics.get().recordEvent(
                            NineLogoAiolosKey.impressionKey1, bean.appKey, buildSeqId(bean)
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        view.showData(beanList)
    }



    override  fun preLoadAd(bean: NineLogoBean) {
        /*预加载广告*/
        GoogleAdPao.preLoad("19", bean.appKey)
    }

    override  fun updateLocalBlackList() {
        // The update runs on a new thread, so it may not be done when this returns.
        Thread { /*更新本地的黑名单*/GoogleAdPao.handleLocalData("19") }.start()
    }

    override  fun handleClick(context: Context, bean: NineLogoBean, i: Int) {
        AiolosAnalytics.get().recordEvent(
            NineLogoAiolosKey.thirdKey1,
            bean.appKey,
            buildSeqId(bean)
        )
        // Only an adType of exactly "default" is logged as default config; any other value,
        // including empty, is logged as online config.
        if ("default" == bean.adType) {
            AiolosAnalytics.get().recordEvent(NineLogoAiolosKey.secondKey1, bean.appKey, "默认配置")
        } else {
            AiolosAnalytics.get().recordEvent(NineLogoAiolosKey.secondKey1, bean.appKey, "在线配置")
        }
        val params = HashMap<String, String>()
        // The !! means a null appKey throws here, before the install check.
        params.put(bean.appKey!!, "跳转渠道")
        AiolosAnalytics.get().startTrack(NineLogoAiolosKey.trackKey1, i.toString(), params)
        val isInstalled = ApkUtil.isInstalled(bean.appKey)
        if (isInstalled) {
            /*应用已经安装*/
            ApkUtil.launchApp(bean.appKey, false)
        } else {
            /*应用没有安装*/

            /*判断网络状态*/
            val netActive = NetUtil.isNetActive()
            // When the app is not installed and there is no network, the user only gets a notice,
            // and the method returns before the market is opened.
            if (!netActive) {
                /*如果没安装且没有网络*/

                val language = UIUtil.getLanguage()
                if ("zh" == language) {
                    try {
                        ToastUtil.showToastShort(App.get().applicationContext.getString(R.string.no_wifi))
                        // The player is built and prepared only on the first offline click and
                        // reused after that. The isPlaying check keeps a click during playback
                        // from calling start again.
                        if (mediaPlayer == null) {
                            /*使用mediaplayer播放声音资源文件*/
                            mediaPlayer = MediaPlayer()
                            val afd = context.assets.openFd(soundPath)
                            mediaPlayer?.setDataSource(
                                afd.fileDescriptor, afd.startOffset, afd.length
                            )
                            mediaPlayer?.prepare()
                        }
                        if (!mediaPlayer!!.isPlaying) {
                            mediaPlayer?.start()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    /*非中文环境显示断网提示页面*/
                    val intent: Intent
                    // setClassName uses the given context's package, and FLAG_ACTIVITY_NEW_TASK
                    // lets a non-activity context start the activity.
                    val localClassName = "com.jalnoren.plugin.magicview.common.CommonUnNetworkActivity"

                    intent = Intent().apply {
                        setClassName(context, localClassName!!)
                        setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)

                }
                return
            }

            /*打开推荐应用*/
            val openAppBean = OpenAppBean()
            openAppBean.url = bean.openUrl
            openAppBean.appKey = bean.appKey
            openAppBean.appName = bean.appName
            openAppBean.googleUTM = "首屏9图标"
            MarketUtil.openRecommendApp(openAppBean)
        }
    }

    /**
     * The key joins adType, slot and ident. For example, adType "online" and ident "5" give
     * "online_19_5".
     */
    override  fun recordShowTime(bean: NineLogoBean) {
        /*记录某一个角标显示的时间*/
        GoogleAdPao.writeShowTime("${bean.adType}_19_${bean.ident}", bean.updateTime, bean.showNum)
    }
}
